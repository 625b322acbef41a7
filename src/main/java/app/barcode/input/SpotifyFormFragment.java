/*
 * Builds a Spotify search URL from one text field, with each space in the input turned into "+".
 * The same text serves as the screen title. isValid accepts the form only when the text is
 * non-empty and the full search URL matches the platform web URL pattern.
 */
package app.barcode.input;

import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TitleInputBinding;
import checks.NullChecks;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import kotlin.jvm.functions.Function0;
import strings.StringUtils;
import ui.LayoutBinding;
import app.util2.AppUtils;
import views.ViewFinder;

import java.util.regex.Pattern;

public final class SpotifyFormFragment extends BaseFragment<TitleInputBinding> {

    @Override
    public final String getFormName() {
        StringBuilder result = new StringBuilder("https://open.spotify.com/search/");
        // Append the entered song name with spaces replaced by "+".
        TitleInputBinding titleInputBinding = (TitleInputBinding) binding;
        NullChecks.checkNotNull(titleInputBinding);
        CharSequence artistName = titleInputBinding.inputField.getText();
        if (artistName != null) {
            if (artistName.length() <= 0) artistName = null;
            if (artistName != null) {
                String artistNameToStr = artistName.toString();
                String replaceArtistName = StringUtils.replace(
                    artistNameToStr, " ", "+", false);
                result.append(replaceArtistName);
            }
        }

        String resultToString = result.toString();
        NullChecks.checkValueNotNull(resultToString, "toString(...)");
        return resultToString;
    }

    @Override
    public final String getScreenTitle() {
        // Initialize fallbackTitle
        String fallbackTitle = "";
        // Use the entered song name as the screen title.
        TitleInputBinding titleInputBinding = (TitleInputBinding) binding;
        NullChecks.checkNotNull(titleInputBinding);
        // Returns the text as typed, spaces included, or "" when getText gives null.
        Editable artistName = titleInputBinding.inputField.getText();
        if (artistName != null) {
            String artistNameStr = artistName.toString();
            String artistNameStr1Copy = null;
            if (artistNameStr != null) {
                artistNameStr1Copy = artistNameStr;
            }
            if (artistNameStr1Copy != null) {
                fallbackTitle = artistNameStr1Copy;
            }
        }

        return fallbackTitle;
    }

    @Override
    public final LayoutBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameterNotNull(inflater, "inflater");

        View root = inflater.inflate(R.layout.fr_form_spotify, container, false);
        // The layout must contain til_artist_name, but only til_song_name is bound as the input
        // field, so every read goes to the song name view.
        int id = R.id.til_artist_name;
        if ((EditText) ViewFinder.findView(root, id) != null) {
            id = R.id.til_song_name;
            EditText songName = (EditText) ViewFinder.findView(root, id);
            if (songName != null) {
                return new TitleInputBinding((ConstraintLayout) root, songName);
            }
        }
        // id holds the last id tried, so the exception names the first missing view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindViews(View view) {
        NullChecks.checkParameterNotNull(view, "view");

        // Runs the shared AppUtils action if one is set; no views are wired here.
        Function0 languageDialogAction = AppUtils.languageDialogAction;
        if (languageDialogAction != null) {
            languageDialogAction.invoke();
        }
    }

    @Override
    public final boolean isValid() {
        TitleInputBinding titleInputBinding = (TitleInputBinding) binding;
        NullChecks.checkNotNull(titleInputBinding);
        Editable contentEdit = titleInputBinding.inputField.getText();
        // The URL is built the same way as in getFormName, so validation checks exactly the
        // content that would be produced.
        String contentStrYrl = "https://open.spotify.com/search/" +
            StringUtils.replace(contentEdit.toString(), " ", "+", false);
        Pattern matcher = Patterns.WEB_URL;
        // An empty field fails before the pattern runs, because the length test comes first in the
        // short-circuit OR.
        return !(
            (contentEdit.length() == 0) ||
              !matcher.matcher(contentStrYrl).matches()
        );
    }
}
