/*
 * Builds a MECARD contact string from six text fields: name, phone, email, address, organisation
 * and note. createBinding inflates the form and fails fast on any missing field, and bindViews
 * sets up the contact-pick icon and validation on the name field. onContactPicked fills four of
 * the fields from a chosen contact. getFormName reads whatever the fields hold at call time, so
 * both picked values and later edits end up in the result.
 */
package app.barcode.input;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import app.ads.util.ProductListUtils;
import app.binding.ContactCardBinding;
import app.callbacks.ContactPickAction;
import app.picker.DatePickerListener;
import app.util2.AppUtils;
import app.view.ViewFinder;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import java.util.Calendar;

import kotlin.Lazy;

/**
 * ContactCardFragment - Contact card form
 * <p>
 * Builds a MECARD: string from the filled-in fields.
 */
public final class ContactCardFragment extends BaseFragment<ContactCardBinding> implements DatePickerListener {
    public static final int DEFAULT_VALUE;
    /**
     * Computed on first access, which happens in bindViews, not when the fragment is constructed.
     */
    public final Lazy cardType = ProductListUtils.lazy(new ContactPickAction(16, this));

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public ContactCardBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fr_form_contact_card, container, false);
        // id records the view being looked up so a failure names the exact missing field; lookups
        // run in the order note, address, name, email, organisation, phone.
        int id = R.id.et_note;
        EditText noteField = (EditText) ViewFinder.findChildViewById(view, R.id.et_note);
        if (noteField != null) {
            id = R.id.til_address;
            EditText addressField = (EditText) ViewFinder.findChildViewById(view, R.id.til_address);
            if (addressField != null) {
                id = R.id.til_contact_name;
                EditText nameField = (EditText) ViewFinder.findChildViewById(view, R.id.til_contact_name);
                if (nameField != null) {
                    id = R.id.til_email_addr;
                    EditText emailField = (EditText) ViewFinder.findChildViewById(view, R.id.til_email_addr);
                    if (emailField != null) {
                        id = R.id.til_org;
                        EditText orgField = (EditText) ViewFinder.findChildViewById(view, R.id.til_org);
                        if (orgField != null) {
                            id = R.id.til_phone_number;
                            EditText phoneField = (EditText) ViewFinder.findChildViewById(view, R.id.til_phone_number);
                            if (phoneField != null) {
                                return new ContactCardBinding((ConstraintLayout) view, noteField, addressField,
                                        nameField, emailField, orgField, phoneField);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name, so the message shows exactly which
        // layout id was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public String getFormName() {
        // Each non-empty field adds a TAG:value; pair in the fixed order N, TEL, EMAIL, ADR, ORG,
        // NOTE, and empty fields are left out entirely.
        StringBuilder sb = new StringBuilder();

        sb.append("MECARD:");
        {
            ContactCardBinding b = binding;
            CharSequence name = b.nameField.getText();
            // A null or zero-length value is skipped, so no empty N:; tag is ever written.
            if (name != null && name.length() > 0) {

                sb.append("N:").append(name).append(";");
            }
        }

        {
            ContactCardBinding b = binding;
            CharSequence phone = b.phoneField.getText();
            if (phone != null && phone.length() > 0) {

                sb.append("TEL:").append(phone).append(";");
            }
        }

        {
            ContactCardBinding b = binding;
            CharSequence email = b.emailField.getText();
            if (email != null && email.length() > 0) {

                sb.append("EMAIL:").append(email).append(";");
            }
        }
        {
            ContactCardBinding b = binding;
            CharSequence addr = b.addressField.getText();
            if (addr != null && addr.length() > 0) {

                sb.append("ADR:").append(addr).append(";");
            }
        }
        {
            ContactCardBinding b = binding;
            CharSequence org = b.orgField.getText();
            if (org != null && org.length() > 0) {

                sb.append("ORG:").append(org).append(";");
            }
        }
        {
            ContactCardBinding b = binding;
            CharSequence note = b.noteField.getText();
            if (note != null && note.length() > 0) {

                sb.append("NOTE:").append(note).append(";");
            }
        }
        // A final semicolon closes the record, so name "Ann" and phone "123" give
        // "MECARD:N:Ann;TEL:123;;", and all-empty fields give "MECARD:;".
        sb.append(";");
        String result = sb.toString();
        return result;
    }

    @Override
    public String getScreenTitle() {
        // Uses the raw name text as the title, which is an empty string when no name has been
        // entered.
        ContactCardBinding b = binding;
        Editable text = b.nameField.getText();
        if (text != null) {
            return text.toString();
        }
        return "";
    }

    @Override
    public void bindViews(View view) {
        {
            ContactCardBinding b = binding;
            EditText nameField = b.nameField;
            setupContactPickIcon(nameField);
        }
        {
            ContactCardBinding b = binding;
            EditText nameField = b.nameField;
            // Only the name field is registered for validation in this class.
            BaseFragment.addValidatedFieldWithDefaults(this, nameField, null, false, 3);
        }
        Function0 action = AppUtils.languageDialogAction;
        if (action != null) {
            action.invoke();
        }

        CardType type = (CardType) cardType.getValue();
        if (type == CardType.MY_CARD) {
            Calendar cal = AppUtils.getUtcCalendar();
            cal.get(Calendar.YEAR);
            cal.get(Calendar.MONTH);
            cal.get(Calendar.DAY_OF_MONTH);
        }
    }

    @Override
    public void onContactPicked(String name, String phone, String email, String org) {
        {
            // Overwrites name, phone, email and organisation with the picked values, replacing
            // anything typed; address and note keep their current text.
            ContactCardBinding b = binding;
            b.nameField.setText(name);
        }
        {
            ContactCardBinding b = binding;
            b.phoneField.setText(phone);
        }
        {
            ContactCardBinding b = binding;
            b.emailField.setText(email);
        }
        {
            ContactCardBinding b = binding;
            b.orgField.setText(org);
        }

    }

    @Override
    public void onDateSelected(int year, int month, int day) {
    }
}
