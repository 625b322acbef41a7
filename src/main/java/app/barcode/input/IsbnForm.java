/*
 * Fragment form for an ISBN-13 code. isValid checks the typed text against the accepted layouts,
 * and getFormName strips the optional label and the separators so only the digits remain for
 * encoding. bindViews pairs the input with its counter view. createBinding inflates the layout and
 * throws, naming the view, when any required view is missing.
 */
package app.barcode.input;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.ads.util.CharCounter;
import app.binding.TextFieldBinding;
import app.chain.Intrinsics;
import app.util2.AppUtils;
import app.views.ViewFinder;
import app.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

public final class IsbnForm extends BaseFragment<TextFieldBinding> {

    @Override
    public final String getFormName() {
        // Returns the 13 digits, without the "ISBN" label and the hyphens or spaces the form accepts
        // (EAN-13 takes digits only); returns "" when the field is null or empty.
        CharSequence text = binding.inputField.getText();
        if (text != null) {
            CharSequence it = ((text.length() > 0) ? text : null);
            if (it != null) {
                // Example: "ISBN-13: 978-0-306-40615-7" loses its label and hyphens and becomes
                // "9780306406157".
                String result = it.toString().replaceAll("^ISBN(?:-13)?:? ?|[- ]", "");
                return result;
            }
        }

        return "";
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fr_form_isbn, container, false);

        // product_Title must exist for the binding to be built, but only the input view and the
        // counter view are passed to TextFieldBinding.
        int id = R.id.product_Title;
        TextView productTitle = ViewFinder.findChildViewById(root, id);
        if (productTitle != null) {
            id = R.id.til_isbn_code;
            EditText tilIsbnCode = ViewFinder.findChildViewById(root, id);
            if (tilIsbnCode != null) {
                id = R.id.tv_isbn_code_counter;
                TextView tvIsbnCounter = ViewFinder.findChildViewById(root, id);
                if (tvIsbnCounter != null) {
                    return new TextFieldBinding(tilIsbnCode, tvIsbnCounter, (ConstraintLayout) root);

                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        EditText tilIsbnCode = binding.inputField;
        Intrinsics.checkNotNullExpressionValue(tilIsbnCode, "tilIsbnCode");
        TextView tvIsbnCode = binding.hintText;
        Intrinsics.checkNotNullExpressionValue(tvIsbnCode, "tvIsbnCodeCounter");
        CharCounter.attach(tilIsbnCode, tvIsbnCode);
        // invoke the shared callback if one is registered
        Function0 action = AppUtils.languageDialogAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public final boolean isValid() {
        Editable source = binding.inputField.getText();
        Object candidate = null;
        // Null or empty text leaves candidate null, which makes the method return false.
        if (source != null && source.length() != 0) {
            candidate = source;
        }
        Boolean resultIsPositive = null;
        if (candidate != null) {
            CharSequence text =(CharSequence) candidate;
            // Every layout the pattern accepts is at least 13 characters long, so text under 12
            // characters is rejected without compiling the pattern.
            if (text.length() < 12) {
                resultIsPositive = false;
            } else {
                // After the optional "ISBN" or "ISBN-13" label with an optional colon and a
                // required single space, the lookahead demands either exactly 13 digits, or 17
                // characters of digits, hyphens and spaces that include four digit groups each
                // ending in a separator. The body must then start with 978 or 979. Example:
                // "978-0-306-40615-7" (17 characters, four hyphens) and "9780306406157" pass,
                // while "978-0306406157" fails both branches of the lookahead.
                Pattern isbnPattern = Pattern.compile("^(?:ISBN(?:-13)?:? )?(?=[0-9]{13}$|(?=(?:[0-9]+[- ]){4})[- 0-9]{17}$)97[89][- ]?[0-9]{1,5}[- ]?[0-9]+[- ]?[0-9]+[- ]?[0-9]$");
                Intrinsics.checkNotNullExpressionValue(isbnPattern, "compile(...)");
                resultIsPositive = isbnPattern.matcher(text).matches();
            }
        }

        return resultIsPositive != null && resultIsPositive;
    }
}
