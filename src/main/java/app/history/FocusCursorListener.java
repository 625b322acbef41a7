/*
 * Makes the bound EditText's cursor visible when the field gains focus; losing focus changes
 * nothing, so the cursor stays as it was.
 */
package app.history;

import android.view.View;
import android.widget.EditText;

import app.binding.ResultViewHolder;

public final class FocusCursorListener implements View.OnFocusChangeListener {
    public final ResultViewHolder binding;

    public FocusCursorListener(ResultViewHolder binding) {
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ResultViewHolder binding = this.binding;
        if (hasFocus) {
            ((EditText) binding.editText).setCursorVisible(true);
        }
    }
}
