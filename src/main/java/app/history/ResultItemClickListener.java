/*
 * Handles taps on a scan-result row in HistoryAdapter, mirroring CreationItemClickListener for
 * ResultModel items. Kind 0 hands a DelayedRunnable built from the item to adapter.helper when the
 * adapter is not selecting, and otherwise toggles the row's checked state. Kind 1 calls
 * toggleFavorite. Constructor argument order alone decides the kind.
 */
package app.history;

import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.DelayedRunnable;

public final class ResultItemClickListener implements View.OnClickListener {
    public final ResultModel item;
    public final int kind;
    public final ResultViewHolder viewHolder;
    public final HistoryAdapter adapter;

    /**
     * Item before view holder gives kind 1, the favourite toggle; view holder before item gives
     * kind 0, the row tap.
     */
    public ResultItemClickListener(HistoryAdapter adapter, ResultModel item, ResultViewHolder viewHolder) {
        this.kind = 1;
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    public ResultItemClickListener(HistoryAdapter adapter, ResultViewHolder viewHolder, ResultModel item) {
        this.kind = 0;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        ResultViewHolder viewHolder = this.viewHolder;
        ResultModel item = this.item;
        HistoryAdapter adapter = this.adapter;

        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The selecting flag is read on every click, so one listener serves both normal
                // and selection mode without being replaced.
                if (!adapter.selecting) {
                    DelayedRunnable delayedRunnable = new DelayedRunnable(item, 15, adapter);
                    adapter.helper.run(delayedRunnable);
                } else {
                    adapter.toggleChecked(viewHolder, item);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                adapter.toggleFavorite(viewHolder, item);
        }
    }
}
