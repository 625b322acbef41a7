/*
 * Provides the Aztec code input form. It inflates a layout with a text field, a label and a
 * character counter, links the counter to the field, and reports the field's text as the form
 * value. getFormName and isValid read the field each time they are called, so they always use the
 * text currently typed.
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

import app.binding.AztecFormBinding;
import app.util2.AppUtils;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import app.ads.util.CharCounter;
import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

public final class AztecFormFragment extends BaseFragment<AztecFormBinding> {

    /**
     * Returns the typed text, or an empty string when the field is empty or getText gives null.
     */
    @Override
    public final String getFormName() {
        CharSequence text = ((AztecFormBinding) binding).editBarcAzTecID.getText();
        if (text != null && text.length() > 0) {
            return text.toString();
        }
        return "";
    }

    /**
     * Looks up the three required views in order. id is moved forward before each lookup, so a
     * missing view is the one named in the exception. For example, a layout without the counter
     * fails with id set to the counter's ID.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_product_input__a_z_t_e_c, group, false);
        int id = R.id.edit_Barc_azTec_ID;
        EditText text = (EditText) ViewBindings.findChildViewById(view, R.id.edit_Barc_azTec_ID);
        if (text != null) {
            id = R.id.textView6;
            // The label is only required to be present.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView6) != null) {
                id = R.id.tv_book_code_counter_azTecid;
                TextView counter = (TextView) ViewBindings.findChildViewById(view, R.id.tv_book_code_counter_azTecid);
                if (counter != null) {
                    return new AztecFormBinding(text, counter, (ConstraintLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Attaches the counter to the field, then runs AppUtils.languageDialogAction if it is set.
     */
    @Override
    public final void bindViews(View view) {
        EditText text = ((AztecFormBinding) binding).editBarcAzTecID;
        AztecFormBinding aztecFormBinding = (AztecFormBinding) binding;
        TextView tvBookCodeCounterAzTecid = aztecFormBinding.tvBookCodeCounterAzTecid;
        CharCounter.attach(text, tvBookCodeCounterAzTecid);
        Function0 applyLanguageToView = AppUtils.languageDialogAction;
        if (applyLanguageToView != null) {
            applyLanguageToView.invoke();
        }
    }

    /**
     * Both checks must pass. find needs at least one ASCII letter or digit somewhere in the text.
     * matches needs every character to come from the allowed letters, digits, whitespace and
     * listed punctuation. For example, "AB-12" passes, "--" fails the first check and "Ä1" fails
     * the second.
     */
    @Override
    public final boolean isValid() {
        CharSequence text = ((AztecFormBinding) binding).editBarcAzTecID.getText();
        if (text != null && text.length() > 0) {
            return Pattern.compile("[A-Za-z0-9]+").matcher(text).find() && Pattern.compile("^[a-zA-Z0-9\\s!@#$%^&*()_+\\-=[\\\\]{};':\"|,.<>/?]*$").matcher(text).matches();
        }
        return false;
    }

}
