/*
 * Holds one row built from ListItemBinding and keeps the binding so child views can be reached.
 * The binding's root must be a ConstraintLayout, or the cast throws.
 */
package app.history;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public ListItemViewHolder(ListItemBinding listItemBinding) {
        super((ConstraintLayout) listItemBinding.root);
        this.binding = listItemBinding;
    }

}
