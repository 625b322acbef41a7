/*
 * Provides a single-field input form for Code 93 barcode content. createBinding inflates the
 * layout and checks its required views, bindViews attaches a character counter, isValid checks
 * length and characters, and getFormName returns the text upper-cased. All of these methods read
 * the field through binding, so createBinding must have run first.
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
import app.binding.Code93InputBinding;
import app.util2.AppUtils;
import app.view.ViewFinder;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Code93Fragment - Input form for Code 93 barcodes
 */
public final class Code93Fragment extends BaseFragment<Code93InputBinding> {

    @Override
    public String getFormName() {
        // Null or empty text gives an empty string; any other text is upper-cased with
        // Locale.ROOT, so "x/1" is returned as "X/1".
        Code93InputBinding b = binding;
        CharSequence text = b.inputField.getText();
        if (text != null) {
            CharSequence nonEmpty = null;
            if (text.length() > 0) {
                nonEmpty = text;
            }
            if (nonEmpty != null) {
                String s = nonEmpty.toString();
                if (s != null) {
                    return s.toUpperCase(Locale.ROOT);
                }
            }
        }
        return "";
    }

    @Override
    public Code93InputBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_product_input__c_o_d_e93, container, false);
        // id is reassigned before each lookup so that, if one fails, the exception reports that
        // view's resource name rather than a generic error.
        int id = R.id.edit_Barc_Code93_ID;
        EditText inputField = (EditText) ViewFinder.findChildViewById(view, R.id.edit_Barc_Code93_ID);
        if (inputField != null) {
            id = R.id.textView6;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.textView6) != null) {
                id = R.id.tv_book_code_counter_Code93id;
                TextView hintText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_book_code_counter_Code93id);
                if (hintText != null) {
                    return new Code93InputBinding(inputField, hintText, (ConstraintLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isValid() {
        {
            Code93InputBinding b = binding;
            CharSequence text = b.inputField.getText();
            // Null or empty text becomes an empty string, which then fails the letter-or-digit
            // search below, so a blank field is never valid.
            if (!(!(text == null || text.length() == 0))) {
                text = "";
            }

            // Valid means at most 80 characters, only letters, digits, whitespace and . _ - $ / + %,
            // and at least one ASCII letter or digit. "A.1" passes, "%%" fails.
            return text.length() <= 80 &&
                    Pattern.compile("^[A-Za-z0-9\\s._\\-$/+%]*$").matcher(text).matches() &&
                    Pattern.compile("[A-Za-z0-9]+").matcher(text).find();
        }
    }

    @Override
    public void bindViews(View view) {
        {
            // Hands the input field and its counter view to CharCounter.attach; both come from the
            // binding built in createBinding.
            Code93InputBinding b = binding;
            EditText editBarcCode93ID = b.inputField;
            Code93InputBinding b2 = binding;
            TextView tvBookCodeCounterCode93id = b2.hintText;
            CharCounter.attach(editBarcCode93ID, tvBookCodeCounterCode93id);
        }

        // The shared action is optional and runs only when set; a null value skips it.
        Function0 action = AppUtils.languageDialogAction;
        if (action != null) {
            action.invoke();
        }
    }
}
