/*
 * Builds the Viber form around a single phone-number field. createBinding inflates fr_form_viber
 * into an AmountInputBinding, and bindViews attaches the contact-pick icon and runs the language
 * action. onContactPicked writes a picked number into the field, and getFormName turns the field
 * into a Viber link. isValid only requires the field to be non-empty, and every method reads the
 * field through the binding, which must be set first.
 */
package app.barcode.input;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AmountInputBinding;
import app.chain.Preconditions;
import app.util2.AppUtils;
import app.util2.LinkPatterns;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import kotlin.jvm.functions.Function0;
import strings.StringUtils;
import views.ViewFinder;
import viewbinding.ViewBinding;

/**
 * Form fragment for Viber codes.
 *
 */

public final class ViberFormFragment extends BaseFragment<AmountInputBinding> {

    /**
     * Return's the InputField after Formatting
     */
    @Override
    public final String getFormName() {
        // Starts empty so that a missing Editable yields "" rather than a bare prefix.
        String result = "";
        ViewBinding bindObj = binding;
        Preconditions.checkNotNull(bindObj);
        Editable inputField = ((AmountInputBinding) bindObj).inputField.getText();
        if (inputField != null) {
            String fieldStr = inputField.toString();
            // Strips every space, passing false as the flag, before the prefix is added. For
            // example, "+1 555 0100" becomes "+15550100", which is then appended to
            // LinkPatterns.viberUriPrefix; dashes and brackets pass through unchanged.
            String processed = StringUtils.replace(fieldStr, " ", "", false);
            String uri = LinkPatterns.viberUriPrefix + processed;
            if (uri != null) {
                result = uri;
            }
        }
        return result;
    }

    /**
     * Return's the InputField Value
     */
    @Override
    public final String getScreenTitle() {
        ViewBinding bindObj = binding;
        Preconditions.checkNotNull(bindObj);
        // Unlike getFormName, this returns the raw text, with spaces kept and no prefix.
        Editable inputField = ((AmountInputBinding) bindObj).inputField.getText();
        if (inputField != null) {
            String text = inputField.toString();
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fr_form_viber, parent, false);
        int id = R.id.til_phone_number;
        // Getting the inputField from the fr_form_viber layout
        Object obj = ViewFinder.findView(root, id);
        EditText inputField = (EditText) obj;
        // Failing if the input field is missing from the layout
        if (inputField == null) {
            String resName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // Creating and returning the Binding
        return new AmountInputBinding((ConstraintLayout) root, inputField);
    }

    /**
     * Fills the phone number field with the picked value.
     */
    @Override
    public final void onContactPicked(String name, String phoneNumber, String email, String description) {
        // Only the phone number is used; name, email and description are ignored, and the picked
        // number replaces any text already typed.
        ViewBinding bindObj = binding;
        Preconditions.checkNotNull(bindObj);
        ((AmountInputBinding) bindObj).inputField.setText(phoneNumber);
    }

    /**
     * Binds the fr_form_viber xml View with the app
     */
    @Override
    public final void bindViews(View view) {
        Preconditions.checkNotNullParameter(view, "view");
        ViewBinding bindObj = binding;
        Preconditions.checkNotNull(bindObj);
        EditText phoneField = ((AmountInputBinding) bindObj).inputField;
        Preconditions.checkNotNullExpressionValue(phoneField, "tilPhoneNumber");
        // setupContactPickIcon is given the same field that onContactPicked later fills.
        setupContactPickIcon(phoneField);
        Function0 langAction = AppUtils.languageDialogAction;
        if (langAction != null) {
            langAction.invoke();
        }
    }

    /**
     * override Valid function : true if the field is not empty.
     */
    @Override
    public final boolean isValid() {
        // checking Input fields are valid, empty or not.
        ViewBinding bindObj = binding;
        Preconditions.checkNotNull(bindObj);
        Editable inputField = ((AmountInputBinding) bindObj).inputField.getText();
        // Only the length is checked, so text made only of spaces still counts as valid.
        return !(inputField == null || inputField.length() == 0);
    }
}
