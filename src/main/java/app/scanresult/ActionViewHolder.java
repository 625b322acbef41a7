/*
 * Row holder for the actions list. It looks up the icon, action name, item name, price and divider
 * views once in the constructor, so each bind sets them directly without searching the layout
 * again.
 */
package app.scanresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final TextView actionName;
    public final View divider;
    public final ImageView icon;
    public final TextView itemName;
    public final TextView itemPrice;

    public ActionViewHolder(final View view) {
        super(view);
        // The casts are unchecked. A view of the wrong type throws ClassCastException here, while
        // a missing id leaves the field null until binding uses it.
        final View iconView = this.itemView.findViewById(R.id.iv_action_icon);
        this.icon = (ImageView) iconView;
        final View actionNameView = this.itemView.findViewById(R.id.tv_action_name);
        this.actionName = (TextView) actionNameView;
        final View itemNameView = this.itemView.findViewById(R.id.tv_item_name);
        this.itemName = (TextView) itemNameView;
        final View itemPriceView = this.itemView.findViewById(R.id.tv_item_price);
        this.itemPrice = (TextView) itemPriceView;
        final View dividerView = this.itemView.findViewById(R.id.view_id);
        this.divider = dividerView;
    }
}
