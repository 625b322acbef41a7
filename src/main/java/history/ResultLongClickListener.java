/*
 * Toggles a history row's selection on long press and reports the press as handled.
 */
package history;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

public final class ResultLongClickListener implements View.OnLongClickListener {

    public final BatchItemViewHolder holder;
    public final ResultModel item;

    public ResultLongClickListener(BatchItemViewHolder this$0, ResultModel item) {
        holder = this$0;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        return toggleItemSelection(holder,item);
    }

    private static Boolean toggleItemSelection(BatchItemViewHolder this$0, ResultModel item) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Intrinsics.checkNotNullParameter(item, "$item");

        this$0.toggleSelection(item, this$0.itemBinding);

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;

    }
}
