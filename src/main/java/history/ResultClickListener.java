/*
 * Handles taps on a history row in one of two modes, chosen by which constructor built the
 * listener. Mode 1 flips the result's favourite flag, refreshes the row, shows a toast and saves
 * the change through the view model. Mode 0 either queues an open action for the result or, while
 * the adapter is in multi-select, toggles the row's selection.
 */
package history;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.scanresult.ResultModelCallback;

import app.tasks.DelayedRunnable;

import android.widget.Toast;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.scan.ScanEventCallback;

public final class ResultClickListener implements View.OnClickListener {

    /**
     * Set to 1 by the (result, holder, adapter) constructor and to 0 by the (adapter, holder,
     * result) one; the two constructors differ only in argument order.
     */
    public final int kind;
    public final ResultModel item;
    public final BatchItemViewHolder holder;
    public final HistoryAdapter adapter;

    public ResultClickListener(HistoryAdapter adapter, BatchItemViewHolder historyItemViewHolder, ResultModel result) {
        kind = 0;
        this.adapter = adapter;
        item = result;
        holder = historyItemViewHolder;
    }

    public ResultClickListener(ResultModel result, BatchItemViewHolder historyItemViewHolder, HistoryAdapter adapter) {
        kind = 1;
        item = result;
        holder = historyItemViewHolder;
        this.adapter = adapter;
    }

    @Override
        public void onClick(View v) {
        switch (kind) {
            case 1:
                ResultModel finalItem = item;
                Intrinsics.checkNotNullParameter(finalItem, "$item");

                BatchItemViewHolder this$0 = holder;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                HistoryAdapter this$1 = adapter;
                Intrinsics.checkNotNullParameter(this$1, "this$1");

                // The flag is flipped first so that the rebind, the toast text and the saved value
                // all reflect the new state.
                finalItem.setIsfavorite(!finalItem.getIsfavorite());

                this$0.bindFavourite(finalItem);

                int message = finalItem.getIsfavorite()?R.string.item_marked:R.string.item_unmarked;
                Toast.makeText(this$1.context, this$1.context.getResources().getString(message), Toast.LENGTH_SHORT).show();

                // Saves by raw value through the view model of the holder's adapter, and the
                // callback receives the new favourite state.
                this$0.adapter.viewModel.saveScan(finalItem.getRawValues(),new ResultModelCallback(2, this$0.adapter, finalItem.getIsfavorite()));

                return;
            default:
                HistoryAdapter this$00 = adapter;
                Intrinsics.checkNotNullParameter(this$00, "this$0");

                BatchItemViewHolder this$12 = holder;
                Intrinsics.checkNotNullParameter(this$12, "this$1");

                ResultModel item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");

                if (!this$00.multiSelect) {
                    ScanEventCallback scanEventCallback = this$00.actionQueue;
                    // The open action is posted to the adapter's shared queue instead of running
                    // inline.
                    DelayedRunnable runnable = new DelayedRunnable(this$00, 18, item);
                    scanEventCallback.post(runnable);
                } else {
                    this$12.toggleSelection(item, this$12.itemBinding);
                }
                return;
        }
    }
}
