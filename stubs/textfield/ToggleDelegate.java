// Stand-in for Material's TextInputLayout end-icon delegate (password toggle) (material, package-private there) under the name used.
package textfield;

import android.text.TextWatcher;

public final class ToggleDelegate {
    public final TextWatcher textWatcher;

    public ToggleDelegate(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
