/*
 * Provides a single-field input form for Code 39 barcode content: it inflates the layout, checks
 * that the required views exist, attaches a character counter, validates the text and returns the
 * content in upper case. isValid and getFormName both read the input field through binding, so
 * createBinding must have run before either is called. Lowercase letters pass validation because
 * getFormName converts them later.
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
import app.binding.Code39InputBinding;
import app.util2.AppUtils;
import app.view.ViewFinder;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import java.util.Locale;
import java.util.regex.Pattern;

public final class Code39Fragment extends BaseFragment<Code39InputBinding> {

    @Override
    public String getFormName() {
        // Null or empty text yields an empty string. Otherwise the text is upper-cased with
        // Locale.ROOT so the result does not depend on the device locale, e.g. "ab-1" becomes
        // "AB-1".
        Code39InputBinding b = binding;
        CharSequence text = b.inputField.getText();
        if (text != null && text.length() > 0) {
            String str = text.toString();
            if (str != null) {
                String upperCase = str.toUpperCase(Locale.ROOT);
                return upperCase;
            }
        }
        return "";
    }

    @Override
    public Code39InputBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_product_input__c_o_d_e39, container, false);
        // id is reassigned before each lookup so the exception below names the first view that was
        // not found; textView6 is only checked for presence and is not kept in the binding.
        int id = R.id.edit_Barc_Code39_ID;
        EditText inputField = (EditText) ViewFinder.findChildViewById(view, R.id.edit_Barc_Code39_ID);
        if (inputField != null) {
            id = R.id.textView6;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.textView6) != null) {
                id = R.id.tv_book_code_counter_Code39id;
                TextView hintText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_book_code_counter_Code39id);
                if (hintText != null) {
                    return new Code39InputBinding(inputField, hintText, (ConstraintLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindViews(View view) {
        Code39InputBinding b = binding;
        EditText editBarcCode39ID = b.inputField;
        Code39InputBinding b2 = binding;
        TextView tvBookCodeCounterCode39id = b2.hintText;
        CharCounter.attach(editBarcCode39ID, tvBookCodeCounterCode39id);
        // The shared action is optional and runs once per bind only when it has been set.
        Function0 action = AppUtils.languageDialogAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public boolean isValid() {
        Code39InputBinding b = binding;
        CharSequence text = b.inputField.getText();
        if (text == null || text.length() == 0) {
            text = null;
        }
        if (text == null) {
            return false;
        }
        // Valid input has at most 40 characters, uses only ASCII letters, digits, whitespace and
        // the listed punctuation, and holds at least one letter or digit: "ab-1" passes, while
        // "--" and "é1" fail.
        return text.length() <= 40 &&
                Pattern.compile("^[A-Za-z0-9\\s!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?]*$")
                        .matcher(text).matches() &&
                Pattern.compile("[A-Za-z0-9]+").matcher(text).find();
    }
}
