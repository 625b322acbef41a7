/*
 * Builds and checks the ITF entry form around a single input field. createBinding inflates the
 * layout into a UrlFieldBinding, and bindViews attaches a character counter and runs the shared
 * language action. getFormName returns the field text, and isValid requires an all-digit value of
 * even length. Every method but createBinding reads the inherited binding field, and checkNotNull
 * throws if createBinding has not set it yet.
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
import app.binding.UrlFieldBinding;
import app.util2.AppUtils;
import app.views.ViewFinder;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ItfFragment extends BaseFragment<UrlFieldBinding> {
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_product_input__i_t_f_14, viewGroup, false);
        // i tracks the id being looked up, so the exception below names the first missing view.
        int i = R.id.edit_Barcode_ITF_ID;
        EditText find = (EditText) ViewFinder.find(view, i);
        if (find != null) {
            EditText editText = find;
            // textView6 must be present, but it is not kept in the binding.
            i = R.id.textView6;
            TextView find2 = (TextView) ViewFinder.find(view, i);
            if (find2 != null) {
                i = R.id.tv_book_code_counter_ITF;
                TextView find3 = (TextView) ViewFinder.find(view, i);
                if (find3 != null) {
                    // The counter view is stored as hintText, and bindViews pairs it with the
                    // input field.
                    return new UrlFieldBinding(editText, find3, (ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final String getFormName() {
        String text;
        UrlFieldBinding binding = (UrlFieldBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        CharSequence text2 = binding.inputField.getText();
        if (text2 == null) {
            return "";
        }
        CharSequence charSequence = text2;
        // Empty text is mapped to null, so both absent and empty input return "".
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
        UrlFieldBinding binding = (UrlFieldBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        UrlFieldBinding urlFieldBinding = binding;
        EditText editText = urlFieldBinding.inputField;
        Intrinsics.checkNotNullExpressionValue(editText, "editBarcodeITFID");
        UrlFieldBinding urlFieldBinding2 = (UrlFieldBinding) this.binding;
        Intrinsics.checkNotNull(urlFieldBinding2);
        UrlFieldBinding urlFieldBinding3 = urlFieldBinding2;
        TextView textView = urlFieldBinding3.hintText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvBookCodeCounterITF");
        CharCounter.attach(editText, textView);
        // The shared static action runs only if one has been set.
        Function0<Unit> function0 = AppUtils.languageDialogAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final boolean isValid() {
        UrlFieldBinding binding = (UrlFieldBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        CharSequence text = binding.inputField.getText();
        boolean isEmpty = true;
        if (text != null) {
            if (text.length() != 0) {
                isEmpty = false;
            }
        }
        // Null and empty text become null and fail. Otherwise the low bit of the length decides
        // parity: "1234" has length 4, 4 & 1 is 0, so it passes; "123" gives 1 and fails; "12a4"
        // fails the digit pattern.
        CharSequence charSequence = !isEmpty ? text : null;
        // even number of characters, digits only
        return (charSequence == null || (((long) charSequence.length()) & 1) != 0 || !Pattern.compile("^[0-9]*$").matcher(charSequence).matches()) ? false : true;
    }
}
