/*
 * Provides the Data Matrix input form, built on EmailFieldBinding. It has the same structure as
 * the other single-field barcode forms: a field, a required label and a character counter. The
 * form value and the validity are both taken from the field's current text.
 */
package app.barcode.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.EmailFieldBinding;
import app.util2.AppUtils;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import app.ads.util.CharCounter;
import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

public final class DataMatrixFormFragment extends BaseFragment<EmailFieldBinding> {

    /**
     * Collapses both an empty field and a null getText result to "".
     */
    @Override
    public final String getFormName() {
        CharSequence text = ((EmailFieldBinding) binding).editBarcDataMatrixID.getText();
        if (text != null && text.length() > 0) {
            return text.toString();
        }
        return "";
    }

    /**
     * Sets id to each view's ID before looking that view up. When a view is missing, the exception
     * message names the exact view that failed. Only a layout holding all three views returns a
     * binding.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_product_input__data__matrix, group, false);
        int id = R.id.edit_Barc_dataMatrix_ID;
        EditText text = (EditText) ViewBindings.findChildViewById(view, R.id.edit_Barc_dataMatrix_ID);
        if (text != null) {
            id = R.id.textView6;
            // The label is only required to be present.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView6) != null) {
                id = R.id.tv_book_code_counter_dataMatrixid;
                TextView counter = (TextView) ViewBindings.findChildViewById(view, R.id.tv_book_code_counter_dataMatrixid);
                if (counter != null) {
                    return new EmailFieldBinding(text, counter, (ConstraintLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Links the counter text view to the edit field so it follows typing, then runs the shared
     * language action if one is set.
     */
    @Override
    public final void bindViews(View view) {
        EditText text = ((EmailFieldBinding) binding).editBarcDataMatrixID;
        EmailFieldBinding emailFieldBinding = (EmailFieldBinding) binding;
        TextView hintText = emailFieldBinding.tvBookCodeCounterDataMatrixid;
        CharCounter.attach(text, hintText);
        Function0 applyLanguageToView = AppUtils.languageDialogAction;
        if (applyLanguageToView != null) {
            applyLanguageToView.invoke();
        }
    }

    /**
     * Rejects empty text first. For non-empty text, find requires at least one ASCII letter or
     * digit, and matches requires every character to be in the allowed set. For example, "X9 (a)"
     * is accepted, while "!!" is rejected because it has no letter or digit.
     */
    @Override
    public final boolean isValid() {
        CharSequence text = ((EmailFieldBinding) binding).editBarcDataMatrixID.getText();
        if (text != null && text.length() > 0) {
            return Pattern.compile("[A-Za-z0-9]+").matcher(text).find() && Pattern.compile("^[a-zA-Z0-9\\s!@#$%^&*()_+\\-=[\\\\]{};':\"|,.<>/?]*$").matcher(text).matches();
        }
        return false;
    }

}
