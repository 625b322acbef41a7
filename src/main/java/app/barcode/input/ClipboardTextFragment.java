package app.barcode.input;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyKt;
import app.binding.ClipboardTextBinding;
import app.callbacks.ContactPickAction;
import app.search.FilterWatcher;
import app.tasks.DelayedTask;
import androidx.viewbinding.ViewBindings;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import kotlin.Lazy;

/**
 * ClipboardTextFragment
 * <p>
 * Handles both "Clipboard Text" and "Text" input modes.
 * The mode is provided by {@link #inputMode}.
 * <p>
 * Features:
 * - Mode-driven paste button visibility (hidden in TEXT mode)
 * - Clear icon shown in CLIPBOARD mode
 * - Text change watcher in TEXT mode
 */
public final class ClipboardTextFragment extends BaseFragment<ClipboardTextBinding> {
    /**
     * Whatever the layout sets stays in place. null skips both mode blocks, so the paste button
     * stays shown and no text watcher is attached.
     */
    public static final int DEFAULT_VALUE;
    public final Lazy inputMode = LazyKt.lazy(new ContactPickAction(15, this));

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Returns the raw field text, or "" when the field or its text is null. No trimming or case
     * change is applied.
     */
    @Override
    public String getFormName() {
        ClipboardTextBinding b = binding;
        EditText field = b.inputField;
        Editable text = field != null ? field.getText() : null;

        String value;
        if (text != null) value = text.toString();
        else value = "";
        return value;
    }

    @Override
    public ClipboardTextBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fr_form_clipboard_text, container, false);
        // id always names the view being looked up, so the exception reports the first missing
        // view in this order: paste button, input field, clear icon.
        int id = R.id.btn_paste_clipboard;
        Button pasteButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_paste_clipboard);
        if (pasteButton != null) {
            id = R.id.et_clipboard;
            EditText inputField = (EditText) ViewBindings.findChildViewById(view, R.id.et_clipboard);
            if (inputField != null) {
                id = R.id.iv_clear;
                ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_clear);
                if (clearIcon != null) {
                    return new ClipboardTextBinding((ConstraintLayout) view, pasteButton, inputField, clearIcon);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindViews(View view) {
        // Handle Clear Icon
        {
            ClipboardTextBinding b = binding;
            ImageView iv = b.clearIcon;
            if (iv != null) iv.setOnClickListener(new InputIconClickListener(this, 0));
        }

        // Handle Paste Button
        {
            ClipboardTextBinding b = binding;
            Button btn = b.pasteButton;
            if (btn != null) btn.setOnClickListener(new InputIconClickListener(this, 1));
        }

        // Setup Validation for the input field
        {
            ClipboardTextBinding b = binding;
            EditText field = b.inputField;
            // The paste button, input field and clear icon are all required by createBinding, so
            // only a failed lookup there can leave them null.
            addValidatedField(field);
        }

        // Setup Touch Listener for the input field
        {
            ClipboardTextBinding b = binding;
            EditText field = b.inputField;
            field.setOnTouchListener(new TouchListener(0, field));
        }

        // Configure UI based on mode
        ClipboardMode mode = (ClipboardMode) inputMode.getValue();
        if (mode != null) {
            if (mode == ClipboardMode.TEXT) {
                // Hide paste button in pure Text mode
                ClipboardTextBinding b = binding;
                b.pasteButton.setVisibility(View.GONE);
            } else {
                // Post a delayed task on the paste button in other modes
                ClipboardTextBinding b = binding;
                var pasteB = b.pasteButton;
                if (pasteB != null) {
                    // The task runs on the UI thread 200 ms after posting. If the view is not yet
                    // attached, it waits until it is.
                    pasteB.postDelayed(new DelayedTask(13, pasteB), 200);
                }
            }
        }

        // The text watcher is added only in TEXT mode. The clear icon is made visible only in
        // CLIPBOARD mode. Any other mode keeps the layout's visibility for the icon.
        if (mode != null) {
            if (mode == ClipboardMode.TEXT) {
                // Watch the input for changes in Text mode
                ClipboardTextBinding b = binding;
                FilterWatcher watcher = new FilterWatcher(2, this);
                b.inputField.addTextChangedListener(watcher);
            }

            if (mode == ClipboardMode.CLIPBOARD) {
                // Show clear icon in Clipboard mode
                ClipboardTextBinding b = binding;
                b.clearIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
