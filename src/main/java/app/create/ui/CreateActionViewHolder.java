/*
 * Holds one inflated row for CreateActionsAdapter. The icon and title fields start unset and are
 * filled on every bind, and the back-reference gives that row's click listeners their adapter.
 */
package app.create.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CreateActionViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivIcon;
    public final CreateActionsAdapter this$0;
    public final View view;
    public TextView tvTitle;

    public CreateActionViewHolder(CreateActionsAdapter createActionsAdapter, View view) {
        super(view);
        this.this$0 = createActionsAdapter;
        this.view = view;
    }
}
