// Stand-in for Material's TextInputLayout end-icon delegate (clear text) (material, package-private there) under the name used.
package textfield;

import android.text.TextWatcher;

public final class ClearDelegate {
    public final TextWatcher textWatcher;

    public ClearDelegate(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
