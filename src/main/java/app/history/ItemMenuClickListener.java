/*
 * Opens the popup menu for a history row. On click it builds a PopupMenu anchored to the clicked
 * view, inflates history_popup_menu into it, and routes the chosen entry to a
 * MenuItemClickListener carrying the same adapter, item and position. Kind 0 treats the item as a
 * ResultModel and passes kind 0 on; every other kind treats it as a CreationModel and passes kind
 * 1. MenuItemClickListener uses that kind to pick the matching onItemMenuClick overload.
 */
package app.history;

import android.view.View;
import android.widget.PopupMenu;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final Serializable item;
    public final int position;
    public final int kind;
    public final HistoryAdapter adapter;

    /**
     * position is kept from construction and handed to the menu handler unchanged; it is not
     * looked up again when the menu opens.
     */
    public ItemMenuClickListener(HistoryAdapter adapter, Serializable item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        int position = this.position;
        HistoryAdapter adapter = this.adapter;
        Serializable item = this.item;

        switch (kind) {
            case 0:
                ResultModel resultItem = (ResultModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(resultItem, "$item");
                // The menu needs a non-null anchor view, so a null view throws here before any
                // menu is built.
                Intrinsics.checkNotNull(v);
                PopupMenu popupMenu = new PopupMenu(adapter.context, v);
                popupMenu.getMenuInflater().inflate(R.menu.history_popup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(adapter, resultItem, position, 0));
                popupMenu.show();
                break;
            default:
                CreationModel creationItem = (CreationModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(creationItem, "$data");
                Intrinsics.checkNotNull(v);
                PopupMenu creationMenu = new PopupMenu(adapter.context, v);
                creationMenu.getMenuInflater().inflate(R.menu.history_popup_menu, creationMenu.getMenu());
                creationMenu.setOnMenuItemClickListener(new MenuItemClickListener(adapter, creationItem, position, 1));
                creationMenu.show();
                break;
        }
    }
}
