/*
 * Builds a Twitter link from one text field whose meaning is chosen by two radio buttons: link or
 * username. In link mode the text is used as entered. In username mode the Twitter base URL is
 * prefixed unless the text already matches one of three Twitter link patterns. isValid applies
 * different rules per mode, and bindViews attaches radioListener to the radio group and runs it
 * once for the current selection. Every method reads the view binding and fails its null check
 * while it is unset.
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

import app.binding.InstagramFormBinding;
import kotlin.jvm.internal.Intrinsics;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;
import app.util2.AppUtils;
import app.util2.LinkPatterns;
import androidx.viewbinding.ViewBindings;

import java.util.regex.Pattern;

public final class TwitterFormFragment extends BaseFragment<InstagramFormBinding> {
    public static final int Companion;

    /**
     * One handler per fragment, built with selector 3; it serves both as the group's change
     * listener and for the initial call in bindViews.
     */
    public final RadioSelectionHandler radioListener =
        new RadioSelectionHandler(3, this);

    static {
        Companion = 0;
    }

    @Override
    public final String getFormName() {
        StringBuilder result = new StringBuilder();

        // Get the entered username or link
        InstagramFormBinding instagramAltFormBinding = (InstagramFormBinding) binding;
        Intrinsics.checkNotNull(instagramAltFormBinding);
        String link = instagramAltFormBinding.tilInstaLink.getText().toString();

        InstagramFormBinding instagramAltFormBinding2 = (InstagramFormBinding) binding;
        Intrinsics.checkNotNull(instagramAltFormBinding2);
        // getCheckedRadioButtonId gives -1 when nothing is checked; that matches neither button
        // id, so the result is then "".
        int checkedId = instagramAltFormBinding2.rgInstaId.getCheckedRadioButtonId();

        // A link is used exactly as entered
        InstagramFormBinding instagramAltFormBinding3 = (InstagramFormBinding) binding;
        Intrinsics.checkNotNull(instagramAltFormBinding3);
        // Link mode is tested first, so the username branch runs only when the URL button is not
        // the checked one.
        boolean isRbUrlChecked = checkedId == instagramAltFormBinding3.rbInstaUrl.getId();
        if (isRbUrlChecked) {
            result.append(link);
        } else {
            // Determine whether the RadioButton denoting a username is checked
            InstagramFormBinding instagramAltFormBinding4 = (InstagramFormBinding) binding;
            Intrinsics.checkNotNull(instagramAltFormBinding4);
            boolean isRbUsernameChecked = checkedId == instagramAltFormBinding4.rbInstaUsername.getId();
            if (isRbUsernameChecked) {
                // Prefix the Twitter base URL unless the input already matches a Twitter link pattern
                Pattern facebookPattern = LinkPatterns.facebookPattern;
                // Each Twitter pattern is compiled anew from its source string with default flags
                // and must match the whole input.
                String twitterRegex = LinkPatterns.twitterPattern.pattern();
                Intrinsics.checkNotNullExpressionValue(twitterRegex, "pattern(...)");
                Pattern exactTwitterPattern = Pattern.compile(twitterRegex);
                Intrinsics.checkNotNullExpressionValue(exactTwitterPattern, "compile(...)");
                Intrinsics.checkNotNullParameter(link, "input");
                boolean matchUrl = exactTwitterPattern.matcher(link).matches();
                if (!matchUrl) {
                    String httpRegex = LinkPatterns.twitterHttpPattern.pattern();
                    Intrinsics.checkNotNullExpressionValue(httpRegex, "pattern(...)");
                    Pattern httpPattern = Pattern.compile(httpRegex);
                    Intrinsics.checkNotNullExpressionValue(httpPattern, "compile(...)");
                    boolean matchHttp = httpPattern.matcher(link).matches();
                    if (!matchHttp) {
                        String appRegex = LinkPatterns.twitterAppLinkPattern.pattern();
                        Intrinsics.checkNotNullExpressionValue(appRegex, "pattern(...)");
                        Pattern appPattern = Pattern.compile(appRegex);
                        Intrinsics.checkNotNullExpressionValue(appPattern, "compile(...)");
                        boolean matchApp = appPattern.matcher(link).matches();
                        if (!matchApp) {
                            result.append("https://www.twitter.com/");
                        }
                    }
                }
                // In username mode the input is appended whether or not the prefix was added.
                result.append(link);
            }
        }

        String resultToString = result.toString();
        Intrinsics.checkNotNullExpressionValue(resultToString, "toString(...)");
        return resultToString;
    }

    @Override
    public final String getScreenTitle() {
        // Null is returned when the field is empty, so callers get null rather than "".
        String scrTitle = null;
        // Use the entered link as the screen title
        InstagramFormBinding instagramAltFormBinding = (InstagramFormBinding) binding;
        Intrinsics.checkNotNull(instagramAltFormBinding);
        CharSequence contentTxt = instagramAltFormBinding.tilInstaLink.getText();
        if (contentTxt != null) {
            // If contentTxt has a length of 0, assign null to contentTxt
            if (contentTxt.length() <= 0) contentTxt = null;
            if (contentTxt != null) {
                scrTitle = contentTxt.toString();
            }
        }
        return scrTitle;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fr_form_twitter, container, false);
        // Looks up the URL button, username button, radio group and link field in that order; id
        // holds the last id tried, so the exception names the first missing view.
        int id = R.id.rb_insta_url;
        RadioButton rbInstaUrl = (RadioButton) ViewBindings.findChildViewById(root, id);
        if (rbInstaUrl != null) {
            id = R.id.rb_insta_username;
            RadioButton rbInstaUsername = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (rbInstaUsername != null) {
                id = R.id.rg_insta_id;
                RadioGroup rgInstaId = (RadioGroup) ViewBindings.findChildViewById(root, id);
                if (rgInstaId != null) {
                    id = R.id.til_insta_link;
                    EditText tilInstaLink = (EditText) ViewBindings.findChildViewById(root, id);
                    if (tilInstaLink != null) {
                        return new InstagramFormBinding((ConstraintLayout) root,
                            rbInstaUrl,
                            rbInstaUsername,
                            rgInstaId,
                            tilInstaLink
                        );
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        InstagramFormBinding twitterFormBinding = (InstagramFormBinding) binding;
        Intrinsics.checkNotNull(twitterFormBinding);

        // Add the checked change listener for the radioGroup.
        RadioSelectionHandler radioListener = this.radioListener;
        // The adapter wraps the handler with selector 3, and the radio group calls it on each
        // selection change.
        CheckedChangeAdapter checkedChangeAdapter = new CheckedChangeAdapter(radioListener, 3);
        RadioGroup rgInstaId = twitterFormBinding.rgInstaId;
        // Setting the listener does not fire it for a button that is already checked, which is why
        // the handler is called once directly afterwards.
        rgInstaId.setOnCheckedChangeListener(checkedChangeAdapter);

        // Apply the current selection once.
        radioListener.invoke(
            rgInstaId, rgInstaId.getCheckedRadioButtonId()
        );

        // Runs the shared AppUtils action last, if one is set.
        Function0 languageDialogAction = AppUtils.languageDialogAction;
        if (languageDialogAction != null) {
            languageDialogAction.invoke();
        }
    }

    @Override
    public final boolean isValid() {
        InstagramFormBinding instagramAltFormBinding = (InstagramFormBinding) binding;
        Intrinsics.checkNotNull(instagramAltFormBinding);

        CharSequence contentTxt = instagramAltFormBinding.tilInstaLink.getText();
        // Blank input is never valid
        if (contentTxt == null || contentTxt.length() == 0) {
            return false;
        }
        // All four match results are computed before the mode is checked, though each mode uses
        // only some of them.
        Pattern matcher = Patterns.WEB_URL;
        // Whether the input forms a web address when appended to the Twitter base URL
        boolean foundTwitterUrl = matcher.matcher(
            "https://www.twitter.com/" + contentTxt
        ).matches();
        // Whether the entered text is a web address on its own
        boolean foundWebUrl = matcher.matcher(contentTxt).matches();

        Pattern facebookPattern = LinkPatterns.facebookPattern;
        String twitterRegex = LinkPatterns.twitterPattern.pattern();
        Intrinsics.checkNotNullExpressionValue(twitterRegex, "pattern(...)");
        Pattern twitterPattern = Pattern.compile(twitterRegex);
        Intrinsics.checkNotNullExpressionValue(twitterPattern, "compile(...)");
        Intrinsics.checkNotNull(contentTxt);
        // Both Twitter patterns are recompiled from their source strings and must match the whole
        // text.
        boolean foundFullTwitterPattern = twitterPattern.matcher(contentTxt).matches();

        String twitterHttpRegex = LinkPatterns.twitterHttpPattern.pattern();
        Intrinsics.checkNotNullExpressionValue(twitterHttpRegex, "pattern(...)");
        Pattern twitterHttpPattern = Pattern.compile(twitterHttpRegex);
        Intrinsics.checkNotNullExpressionValue(twitterHttpPattern, "compile(...)");
        boolean foundFullTwitterHttpPattern = twitterHttpPattern.matcher(contentTxt).matches();

        // Carry out different checks depending on which radio button is selected
        InstagramFormBinding instagramAltFormBinding2 = (InstagramFormBinding) binding;
        Intrinsics.checkNotNull(instagramAltFormBinding2);
        // Username mode requires both conditions: the text is not a web URL on its own, and it
        // forms one after the base URL.
        if (instagramAltFormBinding2.rbInstaUsername.isChecked()) {
            // A username must not be a web address itself, but must form one with the
            // Twitter base URL
            if (foundWebUrl) {
                return false;
            }
            if (!foundTwitterUrl) {
                return false;
            }
        } else {
            InstagramFormBinding instagramAltFormBinding3 = (InstagramFormBinding) binding;
            Intrinsics.checkNotNull(instagramAltFormBinding3);
            // Link mode accepts a web URL or a whole-text match of the plain or http Twitter
            // pattern.
            if (instagramAltFormBinding3.rbInstaUrl.isChecked()) {
                // A link must be a web address or match one of the Twitter link patterns
                return foundWebUrl ||
                    foundFullTwitterPattern ||
                    foundFullTwitterHttpPattern;
            }
        }
        // Reached when the username checks pass or when neither button is checked, so non-empty
        // text with no selection counts as valid.
        return true;
    }
}
