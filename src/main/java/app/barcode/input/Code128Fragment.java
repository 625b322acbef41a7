/*
 * Builds and checks the Code 128 entry form. createBinding inflates the layout into a
 * Code128Binding, and bindViews attaches a character counter and runs the shared language action.
 * getFormName returns the field text. isValid layers a length limit, a whole-string
 * permitted-character pattern and a search for at least one letter or digit. All methods except
 * createBinding depend on the inherited binding field having been set first, since checkNotNull
 * throws otherwise.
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
import app.binding.Code128Binding;
import app.util2.AppUtils;
import app.views.ViewFinder;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Code128Fragment extends BaseFragment<Code128Binding> {
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_product_input__c_o_d_e128, viewGroup, false);
        // i keeps the id last searched, so a failed lookup is reported by that view's resource
        // name.
        int i = R.id.edit_Barc_Code128_ID;
        EditText editText = (EditText) ViewFinder.find(view, i);
        if (editText != null) {
            // textView6 is required in the layout but is not stored in the binding.
            i = R.id.textView6;
            TextView textView6 = (TextView) ViewFinder.find(view, i);
            if (textView6 != null) {
                i = R.id.tv_book_code_counter_Code128id;
                TextView codeCounter = (TextView) ViewFinder.find(view, i);
                if (codeCounter != null) {
                    // The counter view becomes the binding's hintText, which bindViews pairs with
                    // the input field.
                    return new Code128Binding(editText, codeCounter, (ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final String getFormName() {
        String text;
        Code128Binding binding = (Code128Binding) this.binding;
        Intrinsics.checkNotNull(binding);
        Code128Binding code128Binding = binding;
        CharSequence product = code128Binding.inputField.getText();
        if (product == null) {
            return "";
        }
        CharSequence charSequence = product;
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
        Code128Binding binding = (Code128Binding) this.binding;
        Intrinsics.checkNotNull(binding);
        Code128Binding code128Binding = binding;
        EditText editText = code128Binding.inputField;
        Intrinsics.checkNotNullExpressionValue(editText, "editBarcCode128ID");
        Code128Binding code128Binding2 = (Code128Binding) this.binding;
        Intrinsics.checkNotNull(code128Binding2);
        Code128Binding code128Binding3 = code128Binding2;
        TextView textView = code128Binding3.hintText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvBookCodeCounterCode128id");
        CharCounter.attach(editText, textView);
        Function0<Unit> function0 = AppUtils.languageDialogAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final boolean isValid() {
        boolean isValid;
        Code128Binding binding = (Code128Binding) this.binding;
        Intrinsics.checkNotNull(binding);
        Code128Binding code128Binding = binding;
        CharSequence text = code128Binding.inputField.getText();
        boolean isEmpty = true;
        if (text != null) {
            if (text.length() != 0) {
                isEmpty = false;
            }
        }
        // Null or empty text becomes null, which fails the first condition and falls through to
        // false.
        CharSequence charSequence = !isEmpty ? text : null;
        // up to 80 allowed characters, at least one of them a letter or digit
        if (charSequence != null && charSequence.length() <= 80 && Pattern.compile("^[a-zA-Z0-9\\s!@#\\$%^&*()_+\\-=\\[\\]{};':\\\"\\\\\\\\|,.<>\\\\/?]*$").matcher(charSequence).matches()) {
            // This second check runs only after the whole-string pattern has matched, and it
            // rejects input made only of symbols or whitespace. For example, "!!! " matches the
            // first pattern but fails here, while "AB-12" passes both.
            Pattern compile = Pattern.compile("[A-Za-z0-9]+");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            // find needs a single matching run anywhere in the text, not a match of the whole
            // string.
            if (compile.matcher(charSequence).find()) {
                isValid = true;
                return isValid;
            }
        }
        // Reached for null, overlong, disallowed-character or symbol-only input; for example, 81
        // characters fail the length test.
        isValid = false;
        return isValid;
    }
}
