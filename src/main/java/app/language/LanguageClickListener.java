/*
 * Handles clicks on the language screen for a LanguageActivity, using an action code fixed at
 * construction. Every code other than 0 takes the same path, which compares the activity's pending
 * language with the saved "dl_language" preference. When nothing has changed, it returns to the
 * caller if the screen was opened from settings, and otherwise starts HomeActivity and finishes.
 * Only a real change is passed to AppUtils.applyLanguage.
 */
package app.language;

import android.content.Intent;
import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.language.LanguageActivity;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.AppPreferences;
import app.util2.AppUtils;

public final class LanguageClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; 1 and every other value run identical code.
     */
    public final int action;

    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int action) {
        this.action = action;
        this.activity = languageActivity;
    }

    // Action 0 goes back; any other action applies the chosen language or leaves the screen.
    @Override
    public final void onClick(View view) {
        int action = this.action;
        LanguageActivity languageActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                languageActivity.onBackPressed();
                languageActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                // Nothing has changed when pendingLanguageCode is empty or pendingLanguage equals
                // the saved index. When no value is saved, the default 0 is read, so picking index
                // 0 on first run counts as unchanged.
                if (languageActivity.pendingLanguageCode.length() <= 0 || languageActivity.pendingLanguage == AppPreferences.from(languageActivity).preferences.getInt("dl_language", 0)) {
                    // From settings, only back navigation runs and the activity is not finished
                    // here; otherwise Home is started before finishing.
                    if (languageActivity.isFromSettings) {
                        languageActivity.onBackPressed();
                        return;
                    }
                    languageActivity.startActivity(new Intent(languageActivity, HomeActivity.class));
                    languageActivity.finish();
                    return;
                }
                // On this path the listener neither navigates nor finishes; that is left entirely
                // to AppUtils.
                AppUtils.applyLanguage(languageActivity.pendingLanguage, languageActivity.pendingLanguageCode, languageActivity);
                return;
            default:
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                if (languageActivity.pendingLanguageCode.length() <= 0 || languageActivity.pendingLanguage == AppPreferences.from(languageActivity).preferences.getInt("dl_language", 0)) {
                    if (languageActivity.isFromSettings) {
                        languageActivity.onBackPressed();
                        return;
                    }
                    languageActivity.startActivity(new Intent(languageActivity, HomeActivity.class));
                    languageActivity.finish();
                    return;
                }
                AppUtils.applyLanguage(languageActivity.pendingLanguage, languageActivity.pendingLanguageCode, languageActivity);
                return;
        }
    }
}
