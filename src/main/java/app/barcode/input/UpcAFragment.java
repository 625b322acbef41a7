/*
 * Builds and checks the UPC-A entry form around a single input field. createBinding inflates the
 * layout into an SmsFieldBinding, and bindViews attaches a character counter and runs the shared
 * language action. getFormName returns the field text, and isValid accepts only an all-digit value
 * of one fixed length. Every method except createBinding reads the inherited binding field and
 * throws through checkNotNull if that field is not yet set.
 */
package app.barcode.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ads.util.CharCounter;
import app.binding.SmsFieldBinding;
import app.util2.AppUtils;
import app.views.ViewFinder;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UpcAFragment extends BaseFragment<SmsFieldBinding> {
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_product_input_u_p_c__a, viewGroup, false);
        // i tracks the id being looked up, so a failed lookup is reported by that view's resource
        // name.
        int i = R.id.edit_BarcodeUPC_A_ID;
        EditText find = (EditText) ViewFinder.find(view, i);
        if (find != null) {
            EditText editText = find;
            // textView6 must exist in the layout but is not stored in the binding.
            i = R.id.textView6;
            TextView find2 = (TextView) ViewFinder.find(view, i);
            if (find2 != null) {
                i = R.id.tv_book_code_counterUPC_A;
                TextView find3 = (TextView) ViewFinder.find(view, i);
                if (find3 != null) {
                    // The counter view becomes the binding's hintText, which bindViews hands to
                    // CharCounter with the input field.
                    return new SmsFieldBinding(editText, find3, (ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final String getFormName() {
        String text;
        SmsFieldBinding binding = (SmsFieldBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        CharSequence text2 = binding.inputField.getText();
        if (text2 == null) {
            return "";
        }
        CharSequence charSequence = text2;
        // Empty text is mapped to null, so absent and empty input both return "".
        if (!(charSequence.length() > 0)) {
            charSequence = null;
        }
        if (charSequence == null || (text = charSequence.toString()) == null) {
            return "";
        }
        return text;
    }

    @Override
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SmsFieldBinding binding = (SmsFieldBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        SmsFieldBinding smsFieldBinding = binding;
        EditText editText = smsFieldBinding.inputField;
        Intrinsics.checkNotNullExpressionValue(editText, "editBarcodeUPCAID");
        SmsFieldBinding smsFieldBinding2 = (SmsFieldBinding) this.binding;
        Intrinsics.checkNotNull(smsFieldBinding2);
        SmsFieldBinding smsFieldBinding3 = smsFieldBinding2;
        TextView textView = smsFieldBinding3.hintText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvBookCodeCounterUPCA");
        CharCounter.attach(editText, textView);
        // The shared static action runs only when one has been set.
        Function0<Unit> function0 = AppUtils.languageDialogAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final boolean isValid() {
        SmsFieldBinding binding = (SmsFieldBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        CharSequence text = binding.inputField.getText();
        boolean isEmpty = true;
        if (text != null) {
            if (text.length() != 0) {
                isEmpty = false;
            }
        }
        // Empty text becomes null and fails. For example, "12345678901" passes, "123456789012"
        // fails on length, and "1234567890A" fails the digit pattern.
        CharSequence charSequence = !isEmpty ? text : null;
        // exactly 11 characters, digits only
        return charSequence != null && charSequence.length() == 11 && Pattern.compile("^[0-9]*$").matcher(charSequence).matches();
    }
}
