/*
 * Handles taps on a created-code row in HistoryAdapter. A plain row tap either hands a
 * DelayedRunnable built from the item to adapter.helper or, while the adapter is selecting, flips
 * the row's checked state. The other kind calls toggleFavorite on the item. Which behaviour a
 * listener has is fixed at construction by the order of its arguments.
 */
package app.history;

import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.DelayedRunnable;

public final class CreationItemClickListener implements View.OnClickListener {
    public final ResultViewHolder viewHolder;
    public final CreationModel item;
    public final int kind;
    public final HistoryAdapter adapter;

    /**
     * Item before view holder gives kind 1, the favourite toggle. Swapping the order yields the
     * tap handler instead.
     */
    public CreationItemClickListener(HistoryAdapter adapter, CreationModel item, ResultViewHolder viewHolder) {
        this.kind = 1;
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    public CreationItemClickListener(HistoryAdapter adapter, ResultViewHolder viewHolder, CreationModel item) {
        this.kind = 0;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        ResultViewHolder viewHolder = this.viewHolder;
        CreationModel item = this.item;
        HistoryAdapter adapter = this.adapter;

        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(item, "$data");
                // selecting is read at click time, so the same listener switches between handing
                // off the item and checking it as the adapter enters or leaves selection mode.
                if (!adapter.selecting) {
                    DelayedRunnable delayedRunnable = new DelayedRunnable(item, 15, adapter);
                    adapter.helper.run(delayedRunnable);
                } else {
                    adapter.toggleChecked(viewHolder, item);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                adapter.toggleFavorite(viewHolder, item);
                break;
        }
    }
}
