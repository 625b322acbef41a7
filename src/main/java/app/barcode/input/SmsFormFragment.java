/*
 * Builds smsto: SMS content from a phone number field and a message field. The binding names the
 * message view firstInput and the phone view secondInput, so the phone number is read from
 * secondInput throughout. The screen title prefers the phone number and falls back to the message.
 * isValid accepts the form when that title is non-empty, and a picked contact fills only the phone
 * field.
 */
package app.barcode.input;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DualInputBinding;
import checks.NullChecks;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import kotlin.jvm.functions.Function0;
import ui.LayoutBinding;
import app.util2.AppUtils;
import views.ViewFinder;

public final class SmsFormFragment extends BaseFragment<DualInputBinding> {

    @Override
    public final String getFormName() {
        // Examples: phone 555 and message hi give "smsto:555:hi", phone only gives "smsto:555",
        // and message only gives "smsto::hi", because the ":" separator is added together with the
        // message.
        StringBuilder result = new StringBuilder("smsto:");
        // Append the phone number if one has been entered.
        DualInputBinding dualInputBinding = (DualInputBinding) binding;
        NullChecks.checkNotNull(dualInputBinding);
        CharSequence phoneNumber = dualInputBinding.secondInput.getText();
        if (phoneNumber != null) {
            if (phoneNumber.length() <= 0) phoneNumber = null;
            if (phoneNumber != null) result.append(phoneNumber);
        }

        // Append the message, separated by ":", if one has been entered.
        DualInputBinding dualInputBinding2 = (DualInputBinding) binding;
        NullChecks.checkNotNull(dualInputBinding2);
        Editable contentEdit = dualInputBinding2.firstInput.getText();
        // Null and empty text both count as no message, so no separator is written.
        Editable contentTxt = !(contentEdit == null || contentEdit.length() == 0) ? contentEdit : null;
        if (contentTxt != null) result.append(":" + contentTxt);

        String resultToString = result.toString();
        NullChecks.checkValueNotNull(resultToString, "toString(...)");
        return resultToString;
    }

    @Override
    public final String getScreenTitle() {
        // Returns null, not "", when both fields are empty; isValid relies on that null-or-empty
        // result.
        String fallbackTitle = null;
        // If the phone number has been entered (i.e. it is not blank), use it
        // as the screen title.
        DualInputBinding dualInputBinding = (DualInputBinding) binding;
        NullChecks.checkNotNull(dualInputBinding);
        CharSequence phoneNumber = dualInputBinding.secondInput.getText();
        if (phoneNumber != null) {
            if (phoneNumber.length() <= 0) phoneNumber = null;
            if (phoneNumber != null) {
                return phoneNumber.toString();
            }
        }

        // Phone number is blank, so use the message contents if they have been entered
        // (i.e. they are not blank), or null otherwise.
        DualInputBinding dualInputBinding2 = (DualInputBinding) binding;
        NullChecks.checkNotNull(dualInputBinding2);
        CharSequence contentEdit = dualInputBinding2.firstInput.getText();
        if (contentEdit == null || contentEdit.length() <= 0) {
            contentEdit = null;
        }
        return contentEdit != null ? contentEdit.toString() : fallbackTitle;
    }

    @Override
    public final LayoutBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        View root = inflater.inflate(R.layout.fr_form_sms, container, false);
        // et_message is bound as firstInput and til_phone_number as secondInput; id tracks the
        // last lookup, so the exception names the first missing view.
        int id = R.id.et_message;
        EditText firstInputSms = (EditText) ViewFinder.findView(root, id);
        if (firstInputSms != null) {
            id = R.id.til_phone_number;
            EditText secondInputSms = (EditText) ViewFinder.findView(root, id);
            if (secondInputSms != null) {
                return new DualInputBinding((ConstraintLayout) root,
                    firstInputSms, secondInputSms
                );
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onContactPicked(
        String name, String number, String nickname, String email
    ) {
        // Set the contact's phone number.
        DualInputBinding dualInputBinding = (DualInputBinding) binding;
        NullChecks.checkNotNull(dualInputBinding);
        // The name, nickname and email of the picked contact are not used.
        dualInputBinding.secondInput.setText(number);
    }

    @Override
    public final void bindViews(View view) {
        NullChecks.checkParameterNotNull(view, "view");
        // Add the contact picker for the phone number.
        DualInputBinding dualInputBinding = (DualInputBinding) binding;
        NullChecks.checkNotNull(dualInputBinding);
        EditText phoneField = dualInputBinding.secondInput;
        NullChecks.checkValueNotNull(phoneField, "tilPhoneNumber");
        // Attaches the base class contact-pick icon to the phone field.
        setupContactPickIcon(phoneField);

        // Runs the shared AppUtils action after setup, if one is set.
        Function0 languageDialogAction = AppUtils.languageDialogAction;
        if (languageDialogAction != null) {
            languageDialogAction.invoke();
        }
    }

    @Override
    public final boolean isValid() {
        // Valid for phone only, message only or both; invalid only when both fields are empty.
        String title = getScreenTitle();
        return !(title == null || title.length() == 0);
    }
}
