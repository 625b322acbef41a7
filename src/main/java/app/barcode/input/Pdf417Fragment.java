/*
 * Provides a single-field input form for PDF417 barcode content, with a character counter, a
 * length-and-character check and the text returned unchanged. getFormName keeps the text as typed,
 * without changing case. isValid and getFormName both read the field created by createBinding, so
 * createBinding must run first.
 */
package app.barcode.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import app.ads.util.CharCounter;
import app.binding.Pdf417InputBinding;
import app.util2.AppUtils;
import app.view.ViewFinder;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import java.util.regex.Pattern;

public final class Pdf417Fragment extends BaseFragment<Pdf417InputBinding> {

    @Override
    public String getFormName() {
        // Null or empty text yields an empty string; otherwise the characters are returned exactly
        // as entered, so "ab 1" stays "ab 1".
        Pdf417InputBinding b = binding;
        CharSequence input = b.inputField.getText();
        if (input != null) {
            CharSequence text = null;
            if (input.length() > 0) {
                text = input;
            }
            if (text != null) {
                String value = text.toString();
                if (value != null) {
                    return value;
                }
            }
        }
        return "";
    }

    @Override
    public Pdf417InputBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_product_input__p_d_f417, container, false);
        // id tracks the lookup in progress, so the exception names the first missing view;
        // textView6 must exist but is not stored.
        int id = R.id.edit_Bar_CodePdf417_ID;
        EditText inputField = (EditText) ViewFinder.findChildViewById(view, R.id.edit_Bar_CodePdf417_ID);
        if (inputField != null) {
            id = R.id.textView6;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.textView6) != null) {
                id = R.id.tv_book_code_counter_CodePdf417id;
                TextView hintText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_book_code_counter_CodePdf417id);
                if (hintText != null) {
                    return new Pdf417InputBinding(inputField, hintText, (ConstraintLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isValid() {
        {
            Pdf417InputBinding b = binding;
            CharSequence text = b.inputField.getText();
            // Blank input is turned into an empty string, which fails the letter-or-digit search
            // and so is never valid.
            if (!(!(text == null || text.length() == 0))) {
                text = "";
            }
            // Accepts up to 80 characters of ASCII letters, digits, whitespace and the listed
            // symbols, including square brackets and a backslash, with at least one letter or
            // digit: "id=7" passes, while "{}" and "ñ" fail.
            return text.length() <= 80 &&
                    Pattern.compile("^[a-zA-Z0-9\\s!@#$%^&*()_+\\-=\\[\\\\\\]{};':\"|,.<>/?]*$")
                            .matcher(text).matches() &&
                    Pattern.compile("[A-Za-z0-9]+").matcher(text).find();
        }

    }

    @Override
    public void bindViews(View view) {
        {
            Pdf417InputBinding b = binding;
            EditText editBarCodePdf417ID = b.inputField;
            Pdf417InputBinding b2 = binding;
            TextView tvBookCodeCounterCodePdf417id = b2.hintText;
            CharCounter.attach(editBarCodePdf417ID, tvBookCodeCounterCodePdf417id);
        }

        // The shared action runs only when it has been set.
        Function0 action = AppUtils.languageDialogAction;
        if (action != null) {
            action.invoke();
        }
    }
}
