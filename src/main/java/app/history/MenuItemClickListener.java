/*
 * Receives the entry chosen in a history row's popup menu and hands it, with the item and its
 * position, to HistoryAdapter.onItemMenuClick. Kind 0 casts the item to ResultModel and any other
 * kind casts it to CreationModel, which selects the matching overload. A mismatched pair throws
 * ClassCastException.
 */
package app.history;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Serializable item;
    public final int position;
    public final int kind;
    public final HistoryAdapter adapter;

    /**
     * ItemMenuClickListener creates these with kind 0 for scan results and 1 for created codes,
     * matching the item it passes.
     */
    public MenuItemClickListener(HistoryAdapter adapter, Serializable item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        int position = this.position;
        HistoryAdapter adapter = this.adapter;
        Serializable model = this.item;
        boolean result;
        switch (kind) {
            case 0:
                ResultModel resultItem = (ResultModel) model;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(resultItem, "$item");
                Intrinsics.checkNotNull(menuItem);
                // The adapter's return value goes back to PopupMenu, where true marks the click as
                // handled.
                result = adapter.onItemMenuClick(menuItem, resultItem, position);
                break;
            default:
                CreationModel creationItem = (CreationModel) model;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(creationItem, "$item");
                Intrinsics.checkNotNull(menuItem);
                result = adapter.onItemMenuClick(menuItem, creationItem, position);
        }

        return result;
    }
}
