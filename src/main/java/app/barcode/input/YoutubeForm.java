/*
 * Collects a YouTube target as a full link, a video ID or a channel ID, chosen by a radio group.
 * getFormName passes a link through unchanged; for either ID mode it keeps text that already looks
 * like a YouTube link, otherwise it turns the text into a YouTube search URL, with spaces replaced
 * by '+'. isValid mirrors that: ID modes only require the built search URL to be a web URL, while
 * link mode requires both a web URL and a match for LinkPatterns.youtubePattern. bindViews routes
 * radio changes through a CheckedChangeAdapter into checkedListener with code 4 and calls the
 * handler once for the current selection.
 */
package app.barcode.input;

import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import kotlin.text.StringsKt;
import app.binding.YoutubeFormBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import app.util2.AppUtils;
import app.util2.LinkPatterns;

import java.util.regex.Pattern;

// Fragment for handling YouTube form input
public final class YoutubeForm extends BaseFragment<YoutubeFormBinding> {
    public static final int DEFAULT_MODE2 = 0;

    // Listener for handling radio button selection
    public final RadioSelectionHandler checkedListener = new RadioSelectionHandler(4,this);

    // Function to generate form name based on input
    @Override
    public String getFormName() {
        StringBuilder builder = new StringBuilder();

        Intrinsics.checkNotNull(binding);
        String editText = binding.tilYoutubeId.getText().toString();

        // Get the checked radio button ID
        Intrinsics.checkNotNull(binding);
        // -1 when no option is checked, in which case none of the branches match and an empty
        // string is returned.
        int id = binding.rgYoutubeIdType.getCheckedRadioButtonId();

        // Logic to determine builder content based on radio button selection
        Intrinsics.checkNotNull(binding);
        // In link mode the text is kept exactly as typed, with no space replacement.
        if (id == binding.rbYoutubeUrl.getId()) {
            // user input is already a URL
            builder.append(editText);
        } else {
            Intrinsics.checkNotNull(binding);
            int id2 = binding.rbYoutubeVideoId.getId();
            if (id == id2) {
                // Regexes for full and shortened YouTube URL formats
                String youtubeRegex = "^(?:https?:\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(\\/(?:[\\w\\-]+\\?v=|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$";
                Pattern compile = Pattern.compile(youtubeRegex);
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Intrinsics.checkNotNullParameter(editText, "input");
                if (!compile.matcher(editText).matches()) {
                    // Fallback for short links: a "youtu." host followed by "be/" and anything
                    // after it, such as "youtu.be/" with nothing following.
                    String shortenYoutubeRegex = "^(?:https?:\\/\\/)?((?:youtu)\\.)(?:be)(?:\\/).*";
                    Pattern compile2 = Pattern.compile(shortenYoutubeRegex);
                    Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                    if (!compile2.matcher(editText).matches()) {
                        builder.append("https://www.youtube.com/results?search_query=");
                    }
                }
                // Every space becomes '+', case-sensitively, whether or not the search prefix was
                // added.
                builder.append(StringsKt.replace(editText, " ", "+", false));
            } else {
                // Handling logic for the channel ID radio button selection
                Intrinsics.checkNotNull(binding);
                int id3 = binding.rbYoutubeChannelId.getId();
                // The channel ID mode builds exactly the same output as the video ID mode.
                if (id == id3) {
                    // Same handling as for a video ID
                    String youtubeRegex = "^(?:https?:\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(\\/(?:[\\w\\-]+\\?v=|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$";
                    Pattern compile = Pattern.compile(youtubeRegex);
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    Intrinsics.checkNotNullParameter(editText, "input");
                    if (!compile.matcher(editText).matches()) {
                        String shortenYoutubeRegex = "^(?:https?:\\/\\/)?((?:youtu)\\.)(?:be)(?:\\/).*";
                        Pattern compile2 = Pattern.compile(shortenYoutubeRegex);
                        Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                        if (!compile2.matcher(editText).matches()) {
                            builder.append("https://www.youtube.com/results?search_query=");
                        }
                    }

                    builder.append(StringsKt.replace(editText, " ", "+", false));
                }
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
        // A null field yields "" rather than null, unlike the Instagram form.
        Editable text = binding.tilYoutubeId.getText();
        return (text != null) ? text.toString() : "";
    }

    // Function to create binding for the layout
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fr_form_youtube, container, false);
        // id follows each lookup so the exception can name the first missing view.
        int id = R.id.rb_youtube_channel_id;
        RadioButton rbYoutubeChannelId = (RadioButton) ViewBindings.findChildViewById(view,
                R.id.rb_youtube_channel_id);
        if (rbYoutubeChannelId != null) {
            id = R.id.rb_youtube_url;
            RadioButton rbYoutubeUrl = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_youtube_url);
            if (rbYoutubeUrl != null) {
                id = R.id.rb_youtube_video_id;
                RadioButton rbYoutubeVideoId = (RadioButton) ViewBindings.findChildViewById(view,
                        R.id.rb_youtube_video_id);
                if (rbYoutubeVideoId != null) {
                    id = R.id.rg_youtube_id_type;
                    RadioGroup rgYoutubeIdType = (RadioGroup) ViewBindings.findChildViewById(view,
                            R.id.rg_youtube_id_type);
                    if (rgYoutubeIdType != null) {
                        id = R.id.til_youtube_id;
                        EditText tilYoutubeId = (EditText) ViewBindings.findChildViewById(view, R.id.til_youtube_id);
                        if (tilYoutubeId != null) {
                            return new YoutubeFormBinding((ConstraintLayout) view, rbYoutubeChannelId, rbYoutubeUrl,
                                    rbYoutubeVideoId, rgYoutubeIdType, tilYoutubeId);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the name shown is the last id recorded.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Function to bind views and set up listeners
    @Override
    public void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNull(binding);
        final YoutubeForm youtubeForm = this;
        final YoutubeFormBinding youtubeFormBinding = binding;
        final RadioSelectionHandler radioSelectionHandler = youtubeForm.checkedListener;
        RadioGroup radioGroup = youtubeFormBinding.rgYoutubeIdType;
        final YoutubeFormBinding youtubeFormBinding2 = binding;
        // The 4 matches the code checkedListener was constructed with.
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new CheckedChangeAdapter(radioSelectionHandler, 4);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);

        // Trigger the listener manually to set up initial state
        checkedListener.invoke(youtubeFormBinding2.rgYoutubeIdType, youtubeFormBinding2.rgYoutubeIdType.getCheckedRadioButtonId());
        // The optional shared hook runs after the listener and initial state are set.
        Function0 languageDelayFunction = AppUtils.languageDialogAction;
        if (languageDelayFunction != null)
            languageDelayFunction.invoke();
    }

    // Function to validate input based on specified criteria
    @Override
    public boolean isValid() {
        Intrinsics.checkNotNull(binding);
        CharSequence input = binding.tilYoutubeId.getText();

        // Spaces are replaced the same way as in getFormName, so the URL checked below is the one
        // that would be built.
        String searchUrl = StringsKt.replace(input.toString(), " ", "+", false);

        // Define regular expressions for validation
        Pattern youtubeSearchURL = Patterns.WEB_URL;
        boolean withPrefix = youtubeSearchURL.matcher("https://www.youtube.com/results?search_query=" + searchUrl).matches();

        youtubeSearchURL = Patterns.WEB_URL;
        // matchYoutubeURL tests the raw input as a web URL on its own.
        boolean matchYoutubeURL = youtubeSearchURL.matcher(input).matches();

        // The shared YouTube pattern is recompiled from its string each call; it differs from the
        // inline regexes used in getFormName.
        String youtubeRegex = LinkPatterns.youtubePattern.pattern();
        Intrinsics.checkNotNullExpressionValue(youtubeRegex, "pattern(...)");
        Pattern compile = Pattern.compile(youtubeRegex);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        // All three flags are computed before the empty check, whatever the selected mode.
        boolean matcherResult = compile.matcher(input).matches();

        // Return false if input is empty
        if (input.length() == 0)
            return false;



        // Perform checks based on the selected radio button
        Intrinsics.checkNotNull(binding);
        // Video ID mode only needs the built search URL to be a web URL; it does not check whether
        // the text is already a YouTube link.
        if (binding.rbYoutubeVideoId.isChecked()) {
            if (!withPrefix) {
                return false;
            }
        } else {
            Intrinsics.checkNotNull(binding);
            // Channel ID mode uses the same rule as video ID mode.
            if (binding.rbYoutubeChannelId.isChecked()) {
                if (!withPrefix) {
                    return false;
                }
            } else {
                Intrinsics.checkNotNull(binding);
                // Link mode needs both a general web URL and a youtubePattern match; with no
                // option checked, any non-empty input is accepted.
                if (binding.rbYoutubeUrl.isChecked() && (!matchYoutubeURL || !matcherResult)) {
                    return false;
                }
            }
        }

        // Input is valid if all checks pass
        return true;
    }
}
