package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the history date header row (date_header_history): its root and header_txt.
 * variant is the layout tag the adapter passes (1 for this layout).
 */
public final class ListItemBinding implements ViewBinding {
    public final int variant;
    public final TextView headerText;
    public final ConstraintLayout root;

    public ListItemBinding(int variant, TextView headerText, ConstraintLayout root) {
        this.variant = variant;
        this.headerText = headerText;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
