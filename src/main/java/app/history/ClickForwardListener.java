/*
 * Forwards a click to the bound row's popupAnchor through callOnClick, so the anchor's own
 * listener runs as if the anchor itself had been tapped.
 */
package app.history;

import android.view.View;

import app.binding.ScanHistoryItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClickForwardListener implements View.OnClickListener {
    public final ScanHistoryItemBinding binding;
    public final int kind;

    public ClickForwardListener(ScanHistoryItemBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        ScanHistoryItemBinding scanHistoryItemBinding = this.binding;

        // Both branches do the same thing: throw if the binding is null, otherwise forward the
        // click. The kind value only labels the null check.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(scanHistoryItemBinding, "$this_apply");
                scanHistoryItemBinding.popupAnchor.callOnClick();
                break;
            default:
                Intrinsics.checkNotNullParameter(scanHistoryItemBinding, "$this_apply");
                scanHistoryItemBinding.popupAnchor.callOnClick();
                break;
        }
    }

}
