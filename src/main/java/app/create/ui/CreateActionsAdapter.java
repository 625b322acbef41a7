/*
 * Shows a list of CreateActions entries in a RecyclerView. onCreateViewHolder inflates the layout
 * given at construction into a CreateActionViewHolder. onBindViewHolder then fills that holder's
 * icon and title from the entry at the position and wires two ActionClickListener instances to it.
 * The item count is read from the list's current size, and every element must be a CreateActions,
 * or the cast in bind fails.
 */
package app.create.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CreateActionsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    /**
     * Layout inflated for each row. It must contain an ImageView with id iv_prof and a TextView
     * with id tv_title, because binding looks up both and casts them to those types.
     */
    public final int layoutId;

    public CreateActionsAdapter(Context context, ArrayList items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CreateActionViewHolder createActionViewHolder = (CreateActionViewHolder) holder;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        CreateActions createActions = (CreateActions) obj;
        View rowView = createActionViewHolder.view;
        // The views are looked up again on every bind rather than once at creation, so a recycled
        // holder just gets its fields reassigned to its own row's views.
        View viewFindViewById = rowView.findViewById(R.id.iv_prof);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        createActionViewHolder.ivIcon = (ImageView) viewFindViewById;
        View viewFindViewById2 = rowView.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        createActionViewHolder.tvTitle = (TextView) viewFindViewById2;
        ImageView imageView = createActionViewHolder.ivIcon;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivIcon");
            throw null;
        }
        imageView.setImageResource(createActions.getImages());
        TextView textView = createActionViewHolder.tvTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
        }
        textView.setText(createActions.getTitle());
        View iconView = createActionViewHolder.ivIcon;
        if (iconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivIcon");
            throw null;
        }
        CreateActionsAdapter adapter = createActionViewHolder.this$0;
        // The icon gets its own listener (kind 0) and the row gets another (kind 1). A tap on the
        // icon is handled by the icon's listener, and a tap elsewhere on the row reaches the row's
        // listener.
        iconView.setOnClickListener(new ActionClickListener(adapter, createActions, 0));
        createActionViewHolder.itemView.setOnClickListener(new ActionClickListener(adapter, createActions, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with attachToRoot false leaves attaching to the RecyclerView while still
        // applying the parent's layout parameters.
        View viewInflate = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        return new CreateActionViewHolder(this, viewInflate);
    }
}
