/*
 * Provides the EAN-8 input form using PhoneFieldBinding. It inflates a layout with a text field, a
 * label and a counter. It reports the typed digits as the form value and accepts only exactly
 * seven digits.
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

import app.binding.PhoneFieldBinding;
import app.util2.AppUtils;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import app.ads.util.CharCounter;
import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

public final class Ean8FormFragment extends BaseFragment<PhoneFieldBinding> {

    /**
     * Turns empty text into null first, so empty and null text both end as "".
     */
    @Override
    public final String getFormName() {
        CharSequence text = ((PhoneFieldBinding) binding).editBarcodeEAN8.getText();
        if (text != null && text.length() <= 0) {
            text = null;
        }
        return text != null ? text.toString() : "";
    }

    /**
     * Advances id before each of the three lookups, so the exception names the view that is
     * missing. A binding is returned only when the field, the label and the counter are all
     * present.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_product_input_e_a_n8, group, false);
        int id = R.id.edit_BarcodeEAN8;
        EditText text = (EditText) ViewBindings.findChildViewById(view, R.id.edit_BarcodeEAN8);
        if (text != null) {
            id = R.id.textView6;
            // The label is only required to be present.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView6) != null) {
                id = R.id.tv_book_code_counterEAN8;
                TextView counter = (TextView) ViewBindings.findChildViewById(view, R.id.tv_book_code_counterEAN8);
                if (counter != null) {
                    return new PhoneFieldBinding(text, counter, (ConstraintLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Links the EAN-8 counter to the field, then runs the shared language action when AppUtils
     * holds one.
     */
    @Override
    public final void bindViews(View view) {
        EditText editText = ((PhoneFieldBinding) binding).editBarcodeEAN8;
        PhoneFieldBinding phoneFieldBinding = (PhoneFieldBinding) binding;
        TextView tvBookCodeCounterEAN8 = phoneFieldBinding.tvBookCodeCounterEAN8;
        CharCounter.attach(editText, tvBookCodeCounterEAN8);
        Function0 applyLanguageToView = AppUtils.languageDialogAction;
        if (applyLanguageToView != null) {
            applyLanguageToView.invoke();
        }
    }

    /**
     * The length check does the real limiting, because the pattern alone would also accept an
     * empty string. For example, "1234567" is accepted, "123456" and "12345678" fail on length,
     * and "12a4567" fails the pattern.
     */
    @Override
    public final boolean isValid() {
        CharSequence text = ((PhoneFieldBinding) binding).editBarcodeEAN8.getText();
        if (text != null && text.length() == 0) {
            text = null;
        }
        if (text != null) {
            // Seven digits; the check digit is added by the encoder.
            return text.length() == 7 && Pattern.compile("^[0-9]*$").matcher(text).matches();
        }
        return false;
    }

}
