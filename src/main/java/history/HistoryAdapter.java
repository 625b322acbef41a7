/*
 * Feeds a list of scan results into a RecyclerView, building a BatchItemViewHolder for every row
 * and binding it to the ResultModel at that position. There is no list until setItems supplies
 * one, and until then the adapter reports zero rows. Click listeners built for each row read the
 * shared context, viewModel, actionQueue and multiSelect fields to open, mark or select results.
 */
package history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScanHistoryItemBinding;
import app.callbacks2.ResultViewModel;
import kotlin.jvm.internal.Intrinsics;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import java.util.ArrayList;

import app.scan.ScanEventCallback;

public final class HistoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ResultViewModel viewModel;
    /**
     * Null until setItems is called. The caller's list is stored by reference, so later changes to
     * it show up only after another notify call.
     */
    public ArrayList<ResultModel> items ;
    /**
     * Shared queue onto which a plain tap posts its open action.
     */
    public final ScanEventCallback actionQueue = new ScanEventCallback();
    /**
     * When true, a tap toggles a row's selection instead of opening the result.
     */
    public boolean multiSelect;


    public HistoryAdapter(Context context, ResultViewModel mViewModel) {
        super();
        Intrinsics.checkNotNullParameter(mViewModel,"mViewModel");
        this.context = context;
        viewModel = mViewModel;

    }

    public final void setItems(ArrayList<ResultModel> data) {
        Intrinsics.checkNotNullParameter(data,"data");
        items = data;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null? items.size(): 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        Object item = null ;
        try {
            item = items != null? items.get(position):null;
            if(item instanceof ResultModel) {
                BatchItemViewHolder batchItemViewHolder = (BatchItemViewHolder) holder;
                batchItemViewHolder.bind((ResultModel) item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent,"parent");

        ScanHistoryItemBinding binding = ScanHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent);
        // Every view type gets the same holder class; the type argument i is not used.
        return new BatchItemViewHolder(this,binding);

    }
}
