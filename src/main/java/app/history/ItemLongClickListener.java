/*
 * Handles a long press on a history row by calling toggleChecked on HistoryAdapter for that row.
 * The stored item is cast at press time according to kind: 0 expects a ResultModel and any other
 * value a CreationModel, so a mismatched pair throws ClassCastException.
 */
package app.history;

import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ResultViewHolder viewHolder;
    public final Serializable item;
    public final int kind;
    public final HistoryAdapter adapter;

    public ItemLongClickListener(HistoryAdapter adapter, ResultViewHolder viewHolder, Serializable item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        int kind = this.kind;
        ResultViewHolder viewHolder = this.viewHolder;
        HistoryAdapter adapter = this.adapter;
        Serializable item = this.item;

        switch (kind) {
            case 0:
                ResultModel resultItem = (ResultModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(resultItem, "$item");
                // toggleChecked is called whatever the adapter's selecting flag is, unlike a plain
                // row tap, which checks only while selecting.
                adapter.toggleChecked(viewHolder, resultItem);
                break;
            default:
                CreationModel creationItem = (CreationModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(creationItem, "$data");
                adapter.toggleChecked(viewHolder, creationItem);
                break;
        }
        // Returning true consumes the long press, so the view does not also deliver a normal click
        // for the same touch.
        return true;
    }
}
