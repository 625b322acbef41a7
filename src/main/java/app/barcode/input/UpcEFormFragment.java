/*
 * Handles a UPC-E code entry: one text field whose text is the content, shown with a character
 * counter. isValid accepts exactly seven characters, the first 0 or 1 and the rest digits. So
 * "0123456" passes, "2123456" fails on its first digit, and "012345" fails on length. The methods
 * read the view binding and fail its null check while it is unset.
 */
package app.barcode.input;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ContactFieldBinding;
import checks.NullChecks;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import app.ads.util.CharCounter;
import kotlin.jvm.functions.Function0;
import ui.LayoutBinding;
import app.util2.AppUtils;
import views.ViewFinder;

import java.util.regex.Pattern;

public final class UpcEFormFragment extends BaseFragment<ContactFieldBinding> {

    @Override
    public final String getFormName() {
        // Returns the field text as is, or "" when it is null or empty; no validation happens
        // here.
        String phoneNumberStr = null;
        // Use the entered code as the content, or "" when it is blank
        ContactFieldBinding contactFieldBinding = (ContactFieldBinding) binding;
        NullChecks.checkNotNull(contactFieldBinding);
        CharSequence phoneNumber = contactFieldBinding.inputField.getText();
        CharSequence phoneNumName = null;
        if (phoneNumber != null) {
            if (phoneNumber.length() <= 0) phoneNumber = null;
            if (phoneNumber != null) {
                phoneNumName = phoneNumber;
            }
            if (phoneNumName != null) {
                phoneNumberStr = phoneNumName.toString();
            }
        }
        String resultStr = "";
        if (phoneNumberStr != null) {
            resultStr = phoneNumberStr;
        }
        return resultStr;
    }


    @Override
    public final LayoutBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_product_input_u_p_c__e, container, false);
        // Looks up the input, textView6 and the counter in that order. textView6 must exist but is
        // not kept in the binding. id holds the last id tried, so the exception names the first
        // missing view.
        int id = R.id.edit_BarcodeUPC_E_ID;
        EditText editBarcodeUPCEID = (EditText) ViewFinder.findView(root, id);
        if (editBarcodeUPCEID != null) {
            id = R.id.textView6;
            if ((TextView) ViewFinder.findView(root, id) != null) {
                id = R.id.tv_book_code_counterUPC_E;
                TextView tvBookCodeCounterUPCE = (TextView) ViewFinder.findView(root, id);
                if (tvBookCodeCounterUPCE != null) {
                    // ContactFieldBinding takes the input first, the counter second and the root
                    // last; the counter becomes hintText.
                    return new ContactFieldBinding(editBarcodeUPCEID, tvBookCodeCounterUPCE, (ConstraintLayout) root);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindViews(View view) {
        NullChecks.checkParameterNotNull(view, "view");
        // Attach the character counter to the code field
        ContactFieldBinding contactFieldBinding = (ContactFieldBinding) binding;
        NullChecks.checkNotNull(contactFieldBinding);
        EditText codeField = contactFieldBinding.inputField;
        NullChecks.checkValueNotNull(codeField, "editBarcodeUPCEID");
        ContactFieldBinding contactFieldBinding2 = (ContactFieldBinding) binding;
        NullChecks.checkNotNull(contactFieldBinding2);
        TextView counterText = contactFieldBinding2.hintText;
        NullChecks.checkValueNotNull(counterText, "tvBookCodeCounterUPCE");
        // The counter is attached to the code field only after both views pass their null checks.
        CharCounter.attach(codeField, counterText);

        Function0 languageDialogAction = AppUtils.languageDialogAction;
        if (languageDialogAction != null) {
            languageDialogAction.invoke();
        }
    }

    @Override
    public final boolean isValid() {
        ContactFieldBinding contactFieldBinding = (ContactFieldBinding) binding;
        NullChecks.checkNotNull(contactFieldBinding);
        Editable contentEdit = contactFieldBinding.inputField.getText();
        // Trace: for empty text the test is true, true ^ true is false, and the negation is true,
        // so contentTxt is null; for non-empty text contentTxt is the Editable itself.
        Editable contentTxt = !((contentEdit == null || contentEdit.length() == 0) ^ true) ? null : contentEdit;

        // Null text fails first; length is checked next, before the pattern is compiled, so a
        // wrong length fails without running the regex.
        if (contentTxt == null) {
            return false;
        } else if (contentTxt.length() != 7) {
            return false;
        } else {
            // The anchors make the match cover the whole text: one digit 0 or 1 followed by
            // exactly six digits.
            Pattern compiledPattern = Pattern.compile("^[0-1][0-9]{6}$");
            NullChecks.checkValueNotNull(compiledPattern, "compile(...)");
            CharSequence caseInsensitiveInput = contentTxt;
            return compiledPattern.matcher(caseInsensitiveInput).matches() ? true : false;
        }
    }
}
