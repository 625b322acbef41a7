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

import app.binding.InstagramFormBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import app.util2.AppUtils;
import app.util2.LinkPatterns;

import java.util.regex.Pattern;

// Fragment for handling Instagram form input
public final class InstagramForm extends BaseFragment<InstagramFormBinding> {
    public static final int DEFAULT_MODE = 0;

    // Listener for handling radio button selection
    public final RadioSelectionHandler checkedListener = new RadioSelectionHandler(1,this);

    // Function to generate form name based on input
    @Override
    public String getFormName() {
        StringBuilder builder = new StringBuilder();

        Intrinsics.checkNotNull(binding);
        String editText = binding.tilInstaLink.getText().toString();

        // Get the checked radio button ID
        Intrinsics.checkNotNull(binding);
        // RadioGroup reports -1 when nothing is checked; then neither branch below matches and the
        // result is an empty string.
        int id = binding.rgInstaId.getCheckedRadioButtonId();

        // Logic to determine builder content based on radio button selection
        Intrinsics.checkNotNull(binding);
        if (id == binding.rbInstaUrl.getId()) {
            builder.append(editText);
        } else {
            Intrinsics.checkNotNull(binding);
            int id2 = binding.rbInstaUsername.getId();
            if (id == id2) {
                Pattern facebookPattern = LinkPatterns.facebookPattern;
                // The Instagram regex is recompiled from its pattern string on every call.
                String instagramRegex = LinkPatterns.instagramPattern.pattern();
                Intrinsics.checkNotNullExpressionValue(instagramRegex, "pattern(...)");
                Pattern instaURLPattern = Pattern.compile(instagramRegex);
                Intrinsics.checkNotNullExpressionValue(instaURLPattern, "compile(...)");
                Intrinsics.checkNotNullParameter(editText, "input");
                if (!instaURLPattern.matcher(editText).matches()) {
                    String instagramAppRegex = LinkPatterns.instagramAppLinkPattern.pattern();
                    Intrinsics.checkNotNullExpressionValue(instagramAppRegex, "pattern(...)");
                    Pattern instaAppLinkPattern = Pattern.compile(instagramAppRegex);
                    Intrinsics.checkNotNullExpressionValue(instaAppLinkPattern, "compile(...)");
                    if (!instaAppLinkPattern.matcher(editText).matches()) {
                        builder.append("https://instagram.com/");
                    }
                }
                builder.append(editText);
            }
        }

        String sb = builder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    // Function to get screen title
    @Override
    public String getScreenTitle() {
        Intrinsics.checkNotNull(binding);
        // Unlike getFormName, this reads the CharSequence without converting it, so null is
        // handled rather than dereferenced.
        CharSequence input = binding.tilInstaLink.getText();

        String text = null; // Initialize text as null

        if (input != null) {
            if (input.length() <= 0) {
                // Treat empty input as null
                input = null;
            }
            if (input != null) {
                text = input.toString();
            }
        }

        // null for absent or empty input, otherwise the text as entered.
        return text;
    }

    // Function to create binding for the layout
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fr_form_instagram, container, false);
        // id tracks the view being looked up so the exception below names the first missing one.
        int id = R.id.rb_insta_url;
        RadioButton rbInstaUrl = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_insta_url);
        if (rbInstaUrl != null) {
            id = R.id.rb_insta_username;
            RadioButton rbInstaUsername = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_insta_username);
            if (rbInstaUsername != null) {
                id = R.id.rg_insta_id;
                RadioGroup rgInstaId = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_insta_id);
                if (rgInstaId != null) {
                    id = R.id.til_insta_link;
                    EditText tilInstaLink = (EditText) ViewBindings.findChildViewById(view, R.id.til_insta_link);
                    if (tilInstaLink != null) {
                        return new InstagramFormBinding((ConstraintLayout) view, rbInstaUrl, rbInstaUsername,
                                rgInstaId, tilInstaLink);
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message uses the id recorded last.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Function to bind views and set up listeners
    @Override
    public void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNull(binding);
        final InstagramForm instaForm = this;
        final InstagramFormBinding instagramFormBinding = binding;
        final RadioSelectionHandler radioSelectionHandler = instaForm.checkedListener;
        RadioGroup radioGroup = instagramFormBinding.rgInstaId;
        final InstagramFormBinding instagramFormBinding2 = binding;
        // The adapter forwards group changes to checkedListener; the 1 matches the code
        // checkedListener was built with.
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new CheckedChangeAdapter(radioSelectionHandler, 1);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);

        // Trigger the listener manually to set up initial state
        checkedListener.invoke(instagramFormBinding2.rgInstaId, instagramFormBinding2.rgInstaId.getCheckedRadioButtonId());
        // The optional shared hook runs after the listener and initial state are set up.
        Function0 languageDelayFunction = AppUtils.languageDialogAction;
        if (languageDelayFunction != null)
            languageDelayFunction.invoke();
    }

    // Function to validate input based on specified criteria
    @Override
    public boolean isValid() {
        Intrinsics.checkNotNull(binding);
        CharSequence input = binding.tilInstaLink.getText();

        // Regular expressions and patterns for validation
        Pattern webURLPattern = Patterns.WEB_URL;
        // Tests whether the input would form a valid web URL once the profile prefix is added, as
        // getFormName would do in username mode.
        String instagramPrefix = "https://instagram.com/" + input;
        boolean isInstagramProfileURL = webURLPattern.matcher(instagramPrefix).matches();
        // Tests the raw input as a web URL on its own.
        boolean isValidWeb = webURLPattern.matcher(input).matches();

        Pattern facebookPattern = LinkPatterns.facebookPattern;
        String instagramLongRegex = LinkPatterns.instagramPattern.pattern();
        Intrinsics.checkNotNullExpressionValue(instagramLongRegex, "pattern(...)");
        Pattern instaLongPattern = Pattern.compile(instagramLongRegex);
        Intrinsics.checkNotNullExpressionValue(instaLongPattern, "compile(...)");
        Intrinsics.checkNotNull(input);
        // All three flags are computed before the empty check and regardless of the selected mode.
        boolean isInstagramURL = instaLongPattern.matcher(input).matches();

        // Return false if input is empty
        if (input.length() == 0) {
            return false;
        }

        Intrinsics.checkNotNull(binding);
        // A username is rejected if it is already a web URL by itself, or if it still fails to
        // form a web URL after the profile prefix is added.
        if (binding.rbInstaUsername.isChecked()) {
            // If username is checked, input must not be a web URL but must form a valid URL with the profile prefix
            if (isValidWeb) {
                return false;
            }
            if (!isInstagramProfileURL) {
                return false;
            }
        } else {
            Intrinsics.checkNotNull(binding);
            // Link mode needs the text to be both a general web URL and a match for the Instagram
            // pattern.
            if (binding.rbInstaUrl.isChecked()) {
                // If URL is checked, input must be a valid web URL and an Instagram URL
                if (!isValidWeb || !isInstagramURL) {
                    return false;
                }
            }
        }

        // Input is valid if all conditions are met
        return true;
    }

}
