// Stand-in for Material's TextInputLayout end-icon delegate (dropdown menu) (material, package-private there) under the name used.
package textfield;

import android.text.TextWatcher;
import android.widget.Checkable;

public final class DropdownDelegate {
    public final TextWatcher textWatcher;
    private final Checkable endIcon;
    public boolean popupShowing;

    public DropdownDelegate(TextWatcher textWatcher, Checkable endIcon) {
        this.textWatcher = textWatcher;
        this.endIcon = endIcon;
    }

    /** The end icon shows whether the popup is open. */
    public void updateIcon(boolean showing) {
        if (popupShowing != showing && endIcon != null) {
            endIcon.setChecked(showing);
        }
    }
}
