/*
 * Shows scan-result actions as list rows. onCreateViewHolder inflates layoutResId into an
 * ActionViewHolder, and onBindViewHolder fills that holder from the ProductItem at the position.
 * Binding also wires a ClickListener and may start automatic actions: a delayed copy job when the
 * clipboard preference is on, and a search or browse launch when the web-search preference is on.
 * The copyShown and searchOpened flags are checked so those actions do not repeat on every rebind,
 * and binding errors are caught and printed.
 */
package app.scanresult;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.create.ui.ClickListener;
import app.qrscan.action.ProductItem;
import app.util2.AppUtils;
import kotlin.jvm.functions.Function1;
import app.tasks.DelayedRunnable;

import java.util.ArrayList;

public final class ActionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Unchecked list whose elements are cast to ProductItem at bind time. A null list means zero
     * rows.
     */
    public ArrayList<?> items;

    public final Context context;
    public boolean copyShown;
    public final boolean showCopy;
    public final boolean showWebSearch;
    public boolean showPrice;
    public boolean searchOpened;
    public final int layoutResId;

    /**
     * Uses the li_action_item_new row layout.
     */
    public ActionsAdapter(final Context context, final boolean showCopy, final boolean showWebSearch) {
        this(context, showCopy, showWebSearch, R.layout.li_action_item_new);
    }

    @Override
    public int getItemCount() {
        return (this.items != null) ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final ActionViewHolder holder = (ActionViewHolder) viewHolder;
        try {
            final ProductItem value = (this.items != null) ? (ProductItem) this.items.get(n) : null;
            if (value == null) {
                return;
            }
            // The label prefixes the price when present, so label "Price" with text "2.50" shows
            // "Price: 2.50". A null label shows the text alone.
            final String priceText = (value.priceLabel != null) ? value.priceLabel + ": " + value.priceText : value.priceText;
            holder.itemPrice.setText(priceText);
            holder.icon.setImageResource(value.iconResId);
            final int c = value.titleResId;
            // A titleResId of -1 marks an item without a string resource, so its title string is
            // shown, cut by AppUtils.truncateText with limit 20.
            if (c == -1) {
                holder.actionName.setText(AppUtils.truncateText(20, value.title));
            } else {
                holder.actionName.setText(c);
            }
            final String f = value.itemName;
            // 0 is View.VISIBLE and 8 is View.GONE, so rows without an item name collapse that
            // line instead of leaving blank space.
            if (f != null) {
                holder.itemName.setText(AppUtils.truncateText(20, f));
                holder.itemName.setVisibility(0);
            } else {
                holder.itemName.setVisibility(8);
            }
            // The last row hides its divider. With 5 items, position 4 gets GONE and positions 0
            // to 3 show it.
            final int lastPosition = this.getItemCount() - 1;
            if (n == lastPosition) {
                holder.divider.setVisibility(8);
            } else {
                holder.divider.setVisibility(0);
            }
            // Click code 3 and the item are handed to ClickListener, which decides what the tap
            // does.
            holder.itemView.setOnClickListener(new ClickListener(this, 3, value));
            // Auto actions run only for copy with price shown, or when web search is enabled
            if ((!this.showCopy || !this.showPrice) && !this.showWebSearch) {
                return;
            }
            if (this.context != null) {
                // Preferences are read again on each bind from the private "prefName" file. The
                // clipboard setting defaults to true when unset.
                SharedPreferences sharedPreferences = context.getSharedPreferences("prefName", Context.MODE_PRIVATE);
                boolean clipboard = sharedPreferences.getBoolean(context.getString(R.string.pref_clipboard_key), true);
                if (clipboard && value == ProductItem.COPY && !this.copyShown) {
                    // The copy job runs 200 ms later on a Handler tied to the binding thread's
                    // looper.
                    new Handler().postDelayed(new DelayedRunnable(value, 16, this), 200L);
                }
            }
            if (this.context != null) {

                SharedPreferences sharedPreferences2 = context.getSharedPreferences("prefName", Context.MODE_PRIVATE);
                // Web search defaults to false, so the automatic launch happens only after the
                // user turns it on.
                boolean enableWebSearch = sharedPreferences2.getBoolean(context.getString(R.string.pref_web_search_key), false);

                if (enableWebSearch && (value == ProductItem.SEARCH || value == ProductItem.BROWSE) && !this.searchOpened) {
                    final Function1 action = value.action;
                    if (action != null) {
                        action.invoke(this.context);
                    }
                    // This flag is set even when action is null, so later binds skip this branch
                    // until something resets the field.
                    this.searchOpened = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutResId, viewGroup, false);
        return new ActionViewHolder(inflate);
    }

    /**
     * items starts null, so the list stays empty until a caller assigns items and notifies the
     * adapter.
     */
    public ActionsAdapter(final Context context, final boolean showCopy, final boolean showWebSearch, final int layoutResId) {
        this.context = context;
        this.showCopy = showCopy;
        this.showWebSearch = showWebSearch;
        this.searchOpened = false;
        this.layoutResId = layoutResId;
    }
}
