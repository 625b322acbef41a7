package app.history;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Item click handler of the history filter popup (kind 0). Owner and window are cast according to kind, so passing a pair that does not match
 * the kind throws ClassCastException.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object window;

    public ItemClickListener(Object owner, int kind, Object window) {
        this.kind = kind;
        this.owner = owner;
        this.window = window;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int kind = this.kind;
        Object window = this.window;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                HistoryFragment fragment = (HistoryFragment) owner;
                ListPopupWindow popupWindow = (ListPopupWindow) window;
                int mode = HistoryFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$this_apply");
                fragment.updateEmptyState();
                // The clicked position is stored in a shared static field before the callback and
                // the filter run. LoadHistoryCoroutine reads this same field and treats 1 as
                // favourites.
                HistoryCallbacks.selectionCount = position;
                Function1 selectionCallback = HistoryCallbacks.onSelectionChanged;
                if (selectionCallback != null) {
                    // The selection callback receives null here, not a list of items.
                    selectionCallback.invoke(null);
                }
                fragment.applyFilter(HistoryCallbacks.selectionCount);
                popupWindow.dismiss();
                break;
            default:
                // The other kind was the dropdown popup of a library view merged into this class;
                // nothing in the app builds it.
                break;
        }
    }
}
