/*
 * Provides a PayPal payment form in which a radio group chooses between entering a full link and
 * entering a user name. bindViews registers checkedChangeListener on the group and applies the
 * current choice once. isValid checks the text against the selected mode. getFormName builds the
 * final link, adding the paypal.me prefix in user-name mode when the text is not already a
 * matching link.
 */
package app.barcode.input;

import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.PayPalFormBinding;
import app.util2.AppUtils;
import app.util2.LinkPatterns;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

public final class PayPalFormFragment extends BaseFragment<PayPalFormBinding> {
    public static final int FORM_MODE = 0;

    /**
     * One handler is kept for the fragment's lifetime. It is built with code 2 and this fragment,
     * and is reused both for registration and for the first call.
     */
    public final RadioSelectionHandler checkedChangeListener = new RadioSelectionHandler(2, this);

    @Override
    public final void bindViews(View view) {
        PayPalFormBinding formBinding = (PayPalFormBinding) binding;
        RadioSelectionHandler handler = checkedChangeListener;
        RadioGroup idTypeGroup = formBinding.idTypeGroup;
        idTypeGroup.setOnCheckedChangeListener(new CheckedChangeAdapter(handler, 2));
        // Runs the handler once with the button currently checked, so the first state is applied
        // without waiting for a change.
        handler.invoke(idTypeGroup, idTypeGroup.getCheckedRadioButtonId());
        Function0 applyLanguageToView = AppUtils.languageDialogAction;
        if (applyLanguageToView != null) {
            applyLanguageToView.invoke();
        }
    }

    /**
     * The URL check and the pattern check are both computed before any branching. Each mode then
     * uses only the result that applies to it.
     */
    @Override
    public final boolean isValid() {
        CharSequence scannedLink = ((PayPalFormBinding) binding).linkInput.getText();
        boolean isLinkValid = Patterns.WEB_URL.matcher("https://paypal.me/" + scannedLink).matches();
        Pattern pattern = Pattern.compile(LinkPatterns.paypalPattern.pattern());
        boolean isPatternValid = pattern.matcher(scannedLink).matches();

        // Empty text is rejected no matter which mode is chosen.
        if (scannedLink.length() == 0) {
            return false;
        }
        // A user name must form a valid paypal.me link; a full link must match the PayPal pattern.
        if (((PayPalFormBinding) binding).meUserNameButton.isChecked()) {
            if (!isLinkValid) {
                return false;
            }
        } else if (((PayPalFormBinding) binding).meLinkButton.isChecked() && !isPatternValid) {
            return false;
        }
        // When neither radio button is checked, any non-empty text is accepted.
        return true;
    }

    /**
     * Requires five views, looked up in this order: the link button, the user-name button, the
     * radio group, the input field and the title. id follows each lookup so the exception names
     * the first view that is missing.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fr_form_pay_pal, group, false);
        int id = R.id.rb_me_link;
        RadioButton meLinkButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_me_link);
        if (meLinkButton != null) {
            id = R.id.rb_me_user_name;
            RadioButton meUserNameButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_me_user_name);
            if (meUserNameButton != null) {
                id = R.id.rg_pp_id_type;
                RadioGroup idTypeGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_pp_id_type);
                if (idTypeGroup != null) {
                    id = R.id.til_pay_pal_link;
                    EditText linkInput = (EditText) ViewBindings.findChildViewById(view, R.id.til_pay_pal_link);
                    if (linkInput != null) {
                        id = R.id.tv_papaltitle_Id;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_papaltitle_Id);
                        if (titleView != null) {
                            return new PayPalFormBinding((ConstraintLayout) view, meLinkButton, meUserNameButton,
                                    idTypeGroup, linkInput, titleView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * In link mode the text is returned unchanged. When no button is checked, the result is "".
     */
    @Override
    public final String getFormName() {
        PayPalFormBinding formBinding = (PayPalFormBinding) binding;
        String link = formBinding.linkInput.getText().toString();
        int checkedButton = formBinding.idTypeGroup.getCheckedRadioButtonId();
        StringBuilder text = new StringBuilder();
        if (checkedButton == formBinding.meLinkButton.getId()) {
            text.append(link);
        } else if (checkedButton == formBinding.meUserNameButton.getId()) {
            Pattern pattern = Pattern.compile(LinkPatterns.paypalPattern.pattern());
            boolean isLinkValid = pattern.matcher(link).matches();
            if (!isLinkValid) {
                text.append("https://paypal.me/");
            }
            text.append(link);
        }
        return text.toString();
    }
}
