/*
 * Handles clicks on the input icons of a ClipboardTextFragment, choosing the action by the kind
 * fixed at construction. Kind 0 empties the fragment's input field, and any other kind appends the
 * current clipboard text to it. Both paths read the fragment's binding field through checkNotNull,
 * so a click that arrives while that binding is unset throws.
 */
package app.barcode.input;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding.ClipboardTextBinding;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InputIconClickListener implements View.OnClickListener {

    /**
     * Selects the click action: 0 clears the field, and every other value pastes.
     */
    public final int kind;
    public final ClipboardTextFragment fragment;

    public InputIconClickListener(ClipboardTextFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // clear the input
                int defaultClipboardIndex = ClipboardTextFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ClipboardTextBinding binding = (ClipboardTextBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                ClipboardTextBinding clipboardTextBinding = binding;
                TextView textView = clipboardTextBinding.inputField;
                if (textView != null) {
                    textView.setText("");
                }
                break;
            default:
                // append the clipboard text to the input
                int defaultClipboardIndex2 = ClipboardTextFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // getContext returns null when the fragment is not attached to a host, and then
                // the click changes nothing.
                Context context = fragment.getContext();
                if (context != null) {
                    CharSequence clipboardText = AppUtils.getClipboardText(context);
                    // A null clipboard result leaves the field unchanged.
                    if (clipboardText != null) {
                        ClipboardTextBinding binding2 = (ClipboardTextBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        ClipboardTextBinding clipboardTextBinding2 = binding2;
                        TextView textView2 = clipboardTextBinding2.inputField;
                        if (textView2 != null) {
                            // append keeps the existing text, so pasting twice adds the clipboard
                            // contents twice.
                            textView2.append(clipboardText);
                        }
                    }
                }
                break;
        }

    }
}
