/*
 * Provides a phone-number form with a single field. The field can be filled by typing or through
 * the contact-pick icon set up by the base fragment. The form value is a tel: URI, and the screen
 * title is the bare number.
 */
package app.barcode.input;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.CodeInputBinding;
import app.util2.AppUtils;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import kotlin.jvm.functions.Function0;

public final class PhoneFormFragment extends BaseFragment<CodeInputBinding> {

    /**
     * Prefixes the text with "tel:", so "555 0100" becomes "tel:555 0100". An empty but non-null
     * field gives "tel:", because only null is tested.
     */
    @Override
    public final String getFormName() {
        Editable text = ((CodeInputBinding) binding).tilPhoneNumber.getText();
        if (text != null) {
            return "tel:" + text;
        }
        return "";
    }

    /**
     * Returns the same text as getFormName but without the tel: prefix, for display as the title.
     */
    @Override
    public final String getScreenTitle() {
        Editable text = ((CodeInputBinding) binding).tilPhoneNumber.getText();
        if (text != null) {
            return text.toString();
        }
        return "";
    }

    /**
     * The only required view is the phone field. If it is missing, the exception names
     * til_phone_number.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fr_form_phone_number, group, false);
        EditText phone = (EditText) ViewBindings.findChildViewById(view, R.id.til_phone_number);
        if (phone == null) {
            String resourceName = view.getResources().getResourceName(R.id.til_phone_number);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CodeInputBinding((ConstraintLayout) view, phone);
    }

    /**
     * Only the picked number is used, replacing whatever is in the field. The name, id and uri are
     * ignored.
     */
    @Override
    public final void onContactPicked(String name, String number, String id, String uri) {
        ((CodeInputBinding) binding).tilPhoneNumber.setText(number);
    }

    /**
     * Hands the phone field to setupContactPickIcon, then runs the shared language action when one
     * is set.
     */
    @Override
    public final void bindViews(View view) {
        EditText phone = ((CodeInputBinding) binding).tilPhoneNumber;
        setupContactPickIcon(phone);
        Function0 applyLanguageToView = AppUtils.languageDialogAction;
        if (applyLanguageToView != null) {
            applyLanguageToView.invoke();
        }
    }
}
