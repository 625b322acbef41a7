/*
 * Fragment form that turns a Facebook ID or a link into the text to encode, with a radio group
 * choosing the mode. In ID mode getFormName adds the facebook.com base address unless the text
 * already matches one of the LinkPatterns Facebook patterns, and in link mode it passes the text
 * through. isValid applies a separate rule for each mode. createBinding inflates the layout and
 * throws if a required view is missing, and bindViews hooks checkedListener to the radio group.
 */
package app.barcode.input;

import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.binding.FacebookFormBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.util2.LinkPatterns;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

public final class FacebookForm extends BaseFragment<FacebookFormBinding> {
    /**
     * A single handler used both by the radio group's change adapter and by the direct call in
     * bindViews, so both paths run the same selection logic.
     */
    public final RadioSelectionHandler checkedListener = new RadioSelectionHandler(0,this);
    public static final int DEFAULT_STATE = 0;

    @Override
    public final String getFormName() {
        StringBuilder stringBuilder = new StringBuilder();
        CharSequence textFacebook = binding.tilFbId.getText().toString();
        // If no button is checked, neither branch appends anything and the result is an empty
        // string.
        if (binding.rgFbIdType.getCheckedRadioButtonId() != binding.rbFbId.getId()) {
            if (binding.rgFbIdType.getCheckedRadioButtonId() == binding.rbFbUrl.getId()) {
                stringBuilder.append(textFacebook);
            }
        } else {
            if (!Pattern.compile(LinkPatterns.facebookPattern.pattern()).matcher(textFacebook).matches() && !Pattern.compile(LinkPatterns.facebookAppLinkPattern.pattern()).matcher(textFacebook).matches()) {
                stringBuilder.append("https://www.facebook.com/");
            }
            stringBuilder.append(textFacebook);
        }

        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    @Override
    public final String getScreenTitle() {
        // Returns null in link mode or when nothing is checked, so only ID mode yields a title.
        String textFacebook = null;
        if (binding.rbFbId.isChecked()) {
            textFacebook = binding.tilFbId.getText().toString();
        }
        return textFacebook;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fr_form_facebook, group, false);
        // id always holds the last ID tried, so when a lookup returns null the exception below
        // names exactly that view.
        int id = R.id.rb_fb_id;
        RadioButton rbFbId = ViewBindings.findChildViewById(root, id);
        if (rbFbId != null) {
            id = R.id.rb_fb_url;
            RadioButton rbFbUrl = ViewBindings.findChildViewById(root, id);
            if (rbFbUrl != null) {
                id = R.id.rg_fb_id_type;
                RadioGroup rgFbIdType = ViewBindings.findChildViewById(root, id);
                if (rgFbIdType != null) {
                    id = R.id.til_fb_id;
                    EditText tilFbId = ViewBindings.findChildViewById(root, id);
                    if (tilFbId != null) {
                        return new FacebookFormBinding((ConstraintLayout) root, rbFbId, rbFbUrl, rgFbIdType, tilFbId);
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RadioGroup rgFbIdType = binding.rgFbIdType;
        binding.rgFbIdType.setOnCheckedChangeListener(new CheckedChangeAdapter(this.checkedListener, 0));
        // apply the current selection once right away
        this.checkedListener.invoke(rgFbIdType, rgFbIdType.getCheckedRadioButtonId());
        // Static callback from AppUtils, run once per bind when one is set.
        Function0 action = AppUtils.languageDialogAction;
        if (action != null) {
            action.invoke();
        }

    }

    @Override
    public final boolean isValid() {
        CharSequence text = binding.tilFbId.getText();
        if (text == null || text.length() == 0) {
            return false;
        } else {
            // In ID mode the text must not be a web URL by itself but must become one after the
            // facebook.com prefix is added. Text that already matches WEB_URL on its own, such as
            // a full web address, is therefore rejected.
            boolean matchesWithPrefix = Patterns.WEB_URL.matcher("https://www.facebook.com/" + text).matches();
            boolean matchesUrl = Patterns.WEB_URL.matcher(text).matches();
            boolean matchesFacebook = Pattern.compile(LinkPatterns.facebookPattern.pattern()).matcher(text).matches();
            boolean matchesAppLink = Pattern.compile(LinkPatterns.facebookAppLinkPattern.pattern()).matcher(text).matches();
            if (binding.rbFbId.isChecked()) {
                if (matchesUrl || !matchesWithPrefix) {
                    return false;
                }
            } else if (binding.rbFbUrl.isChecked()) {
                return matchesUrl || matchesFacebook || matchesAppLink || StringsKt.contains(text, "fb.watch", false) || StringsKt.startsWith(text, "fb://facewebmodal", false);
            }

            // Reached in ID mode once its check passes, and also when neither button is checked,
            // in which case any non-empty text counts as valid.
            return true;
        }


    }
}
