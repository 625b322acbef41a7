/*
 * Fragment form that takes a phone number, typed or filled in from a picked contact, for a
 * WhatsApp code. getFormName puts LinkPatterns.whatsappUriPrefix in front of the number after
 * removing its spaces, while getScreenTitle shows the text as typed. Any non-empty text is valid.
 * createBinding inflates the layout and throws, naming the view, if the phone field is missing.
 */
package app.barcode.input;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.binding.LabelInputBinding;
import app.chain.Intrinsics;
import app.util2.LinkPatterns;
import app.text.StringUtils;
import app.views.ViewFinder;
import app.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import app.util2.AppUtils;

public final class WhatsAppForm extends BaseFragment<LabelInputBinding> {
    @Override
    public final String getFormName() {
        String result = "";
        Editable text = binding.inputField.getText();
        if (text != null) {
            String it = text.toString();
            // Example: "+1 555 0100" becomes "+15550100" before the prefix is added. A null
            // Editable leaves the result as an empty string.
            String phone = StringUtils.replace(it, " ", "", false);
            String number = LinkPatterns.whatsappUriPrefix + phone;
            if (number != null) {
                result = number;
            }
        }

        return result;
    }

    @Override
    public final String getScreenTitle() {
        Editable text = binding.inputField.getText();
        if (text != null) {
            String value = text.toString();
            if (value != null) {
                return value;
            }
        }
        return "";
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fr_form_whatsapp, container, false);
        int id = R.id.til_phone_number;
        EditText tilPhoneNumber = ViewFinder.findChildViewById(root, id);
        if (tilPhoneNumber != null) {
            return new LabelInputBinding((ConstraintLayout) root, tilPhoneNumber);
        } else {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public final void onContactPicked(String name, String phoneNumber, String maail, String isReason) {
        // Only the phone number is used; the name, the mail and the last argument are ignored.
        binding.inputField.setText(phoneNumber);
    }

    @Override
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs the inherited contact-pick setup on the input field, then runs the shared AppUtils
        // callback if one is set.
        setupContactPickIcon(binding.inputField);
        Function0 action = AppUtils.languageDialogAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public final boolean isValid() {
        CharSequence text = binding.inputField.getText();
        // There is no format check, so a single space or letter counts as valid.
        return !(text == null || text.length() == 0);
    }
}
