/*
 * Builds and checks the Codabar entry form around a single input field. createBinding inflates the
 * layout into a PasswordFieldBinding, and bindViews links the field to its character counter and
 * runs the shared language action. getFormName returns the field text, and isValid checks that it
 * is numeric and longer than one character. Every method but createBinding reads the inherited
 * binding field and throws through checkNotNull if that field has not been set yet.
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
import app.binding.PasswordFieldBinding;
import app.util2.AppUtils;
import app.views.ViewFinder;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CodaBarFragment extends BaseFragment<PasswordFieldBinding> {
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_product_input__coda_bar, viewGroup, false);
        // i tracks the id under lookup, so the exception below names whichever view was missing.
        int i = R.id.edit_Barcode_CodaBar_ID;
        EditText find = (EditText) ViewFinder.find(view, i);
        if (find != null) {
            EditText editText = find;
            // textView6 must exist in the layout, but it is not kept in the binding.
            i = R.id.textView6;
            TextView find2 = (TextView) ViewFinder.find(view, i);
            if (find2 != null) {
                i = R.id.tv_book_code_counter_CodaBar;
                TextView find3 = (TextView) ViewFinder.find(view, i);
                if (find3 != null) {
                    // The counter TextView is stored as the binding's hintText, which bindViews
                    // later hands to CharCounter together with the input field.
                    return new PasswordFieldBinding(editText, find3, (ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final String getFormName() {
        String text;
        PasswordFieldBinding binding = (PasswordFieldBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        CharSequence text2 = binding.inputField.getText();
        if (text2 == null) {
            return "";
        }
        CharSequence charSequence = text2;
        // Empty text is mapped to null, so absent and empty input both return "" rather than an
        // empty CharSequence's string.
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
        PasswordFieldBinding binding = (PasswordFieldBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        PasswordFieldBinding passwordFieldBinding = binding;
        EditText editText = passwordFieldBinding.inputField;
        Intrinsics.checkNotNullExpressionValue(editText, "editBarcodeCodaBarID");
        PasswordFieldBinding passwordFieldBinding2 = (PasswordFieldBinding) this.binding;
        Intrinsics.checkNotNull(passwordFieldBinding2);
        PasswordFieldBinding passwordFieldBinding3 = passwordFieldBinding2;
        TextView textView = passwordFieldBinding3.hintText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvBookCodeCounterCodaBar");
        // Attaching the counter keeps the hintText view in step with the input field as the user
        // types.
        CharCounter.attach(editText, textView);
        // The shared static action runs only when one has been set; otherwise binding finishes
        // after the counter is attached.
        Function0<Unit> function0 = AppUtils.languageDialogAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final boolean isValid() {
        PasswordFieldBinding binding = (PasswordFieldBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        CharSequence text = binding.inputField.getText();
        boolean isEmpty = true;
        if (text != null) {
            if (text.length() != 0) {
                isEmpty = false;
            }
        }
        // Empty text becomes null here and makes the result false. For example, "7" fails on
        // length, "12" passes, and "1-2" fails the digit pattern.
        CharSequence charSequence = !isEmpty ? text : null;
        // more than one character, digits only
        return charSequence != null && charSequence.length() > 1 && Pattern.compile("^[0-9]*$").matcher(charSequence).matches();
    }
}
