/*
 * Reacts to text edits in a way picked by kind, with source and target cast to different types in
 * each branch. Kind 0 acts only after a change, rewriting a counter label from the new length.
 * Kinds 1 and above act during a change: they show a clear icon at the right of the EditText while
 * it holds text and remove it when the text is empty. For every kind except 0, each callback
 * rejects a null text argument through Intrinsics.
 */
package app.barcode.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 shows "length / max" in a TextView; kind 1 (ScannerFragment source) and other kinds
 * (Context source) toggle a clear icon on an EditText.
 */
public final class InputTextWatcher implements TextWatcher {

    /**
     * source and target are plain Objects that each branch casts, so the pairing passed to the
     * constructor must match the kind; otherwise the first edit throws ClassCastException.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    public InputTextWatcher(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0:
                break;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                break;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                break;
        }

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                break;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                // Lowercasing cannot turn non-empty text into empty text, so only emptiness
                // decides whether the icon is shown.
                String lowerCase = s.toString().toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (lowerCase.length() > 0) {
                    // requireContext throws if the fragment has no context at the moment the text
                    // changes.
                    Drawable clearIcon = ((ScannerFragment) source).requireContext().getResources().getDrawable(R.drawable.ic_clear);
                    ((EditText) target).setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
                    break;
                }
                ((EditText) target).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                String cleared = s.toString().toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(cleared, "toLowerCase(...)");
                if (cleared.length() > 0) {
                    // Here the source is a Context itself, so the icon comes straight from its
                    // resources.
                    Drawable clearIcon = ((Context) source).getResources().getDrawable(R.drawable.ic_clear);
                    ((EditText) target).setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
                } else {
                    ((EditText) target).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                break;
        }

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                // target is joined by string concatenation, so five characters with a target of 80
                // give "5 / 80"; a null editable sets the label to null.
                String formattedText = editable != null ? editable.length() + " / " + target : null;
                ((TextView) source).setText(formattedText);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(editable, "s");
                break;
            default:
                Intrinsics.checkNotNullParameter(editable, "s");
                break;
        }

    }

}
