/*
 * Builds MATMSG email content from three text fields: address, subject and body. The other methods
 * read the view binding and fail its null check while it is unset. bindViews registers the address
 * field for validation against the platform email pattern, and the entered address also serves as
 * the screen title.
 */
package app.barcode.input;

import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EmailFormBinding;
import checks.NullChecks;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import kotlin.jvm.functions.Function0;
import ui.LayoutBinding;
import app.util2.AppUtils;
import views.ViewFinder;

public final class EmailFormFragment extends BaseFragment<EmailFormBinding> {

    @Override
    public final String getFormName() {
        StringBuilder result = new StringBuilder("MATMSG:");

        // Append the email address, prefixed with its field name and followed by ";".
        EmailFormBinding emailFormBinding = (EmailFormBinding) binding;
        NullChecks.checkNotNull(emailFormBinding);
        CharSequence toText = emailFormBinding.tilEmailAddr.getText();
        if (toText != null) {
            // A zero-length text counts as absent, so no empty TO: segment is written.
            if (toText.length() <= 0) toText = null;
            if (toText != null) result.append("TO:" + toText + ";");
        }

        // Append the subject, prefixed with its field name and followed by ";".
        EmailFormBinding emailFormBinding2 = (EmailFormBinding) binding;
        NullChecks.checkNotNull(emailFormBinding2);
        CharSequence subText = emailFormBinding2.tilSubject.getText();
        if (subText != null) {
            if (subText.length() <= 0) subText = null;
            if (subText != null) result.append("SUB:" + subText + ";");
        }

        // Append the body, prefixed with its field name and followed by ";".
        EmailFormBinding emailFormBinding3 = (EmailFormBinding) binding;
        NullChecks.checkNotNull(emailFormBinding3);
        EditText etNote = emailFormBinding3.etNote;
        // Only the body view is checked for null before it is read; the address and subject views
        // are read directly.
        if (etNote != null) {
            Editable bodyStr = etNote.getText();
            if (bodyStr != null) {
                if (bodyStr.length() <= 0) bodyStr = null;
                if (bodyStr != null) result.append("BODY:" + bodyStr + ";");
            }
        }

        // The closing ";" follows the last segment's own ";", so a form with any field filled ends
        // in ";;", and an all-empty form gives "MATMSG:;".
        result.append(";");

        String resultToString = result.toString();
        NullChecks.checkValueNotNull(resultToString, "toString(...)");
        return resultToString;
    }

    @Override
    public final String getScreenTitle() {
        // Initialize fallbackTitle
        String fallbackTitle = "";
        // Use the entered email address as the screen title
        EmailFormBinding emailFormBinding = (EmailFormBinding) binding;
        NullChecks.checkNotNull(emailFormBinding);
        // Returns the address text unchanged, including an empty string; "" comes from the
        // fallback only when getText gives null.
        Editable emailAddress = emailFormBinding.tilEmailAddr.getText();
        if (emailAddress != null) {
            String emailAddressStr = emailAddress.toString();
            String emailAddressStr1Copy = null;
            if (emailAddressStr != null) {
                emailAddressStr1Copy = emailAddressStr;
            }
            if (emailAddressStr1Copy != null) {
                fallbackTitle = emailAddressStr1Copy;
            }
        }

        return fallbackTitle;
    }

    @Override
    public final LayoutBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        View root = inflater.inflate(R.layout.fr_form_email, container, false);
        // Looks up the note, address and subject views in that order; id always holds the last id
        // tried, so when a view is missing the exception names the first one not found.
        int id = R.id.et_note;
        EditText etNote = (EditText) ViewFinder.findView(root, id);
        if (etNote != null) {
            id = R.id.til_email_addr;
            EditText tilEmailAddr = (EditText) ViewFinder.findView(root, id);
            if (tilEmailAddr != null) {
                id = R.id.til_subject;
                EditText tilSubject = (EditText) ViewFinder.findView(root, id);
                if (tilSubject != null) {
                    return new EmailFormBinding((ConstraintLayout) root, etNote, tilEmailAddr, tilSubject);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindViews(View view) {
        NullChecks.checkParameterNotNull(view, "view");
        // Validate the email address field against the email address pattern
        EmailFormBinding emailFormBinding = (EmailFormBinding) binding;
        NullChecks.checkNotNull(emailFormBinding);
        EditText emailField = emailFormBinding.tilEmailAddr;
        NullChecks.checkValueNotNull(emailField, "tilEmailAddr");
        String emailPattern = Patterns.EMAIL_ADDRESS.pattern();
        NullChecks.checkValueNotNull(emailPattern, "pattern(...)");
        // Registers the address field with the base class, passing the email pattern's source
        // string rather than the compiled Pattern.
        BaseFragment.addValidatedFieldWithDefaults(
            this,
            emailField,
            emailPattern,
            false,
            2);

        // A shared static action from AppUtils runs last, and only when one has been set.
        Function0 languageDialogAction = AppUtils.languageDialogAction;
        if (languageDialogAction != null) {
            languageDialogAction.invoke();
        }
    }
}
