/*
 * Binds one scan-history row: the binding's rootView becomes the item view, and the binding stays
 * reachable for its child views.
 */
package app.history;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScanHistoryItemBinding;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final ScanHistoryItemBinding binding;

    public ResultViewHolder(ScanHistoryItemBinding scanHistoryItemBinding) {
        super(scanHistoryItemBinding.rootView);
        this.binding = scanHistoryItemBinding;
    }

}
