/*
 * Drives the language picker screen under Robolectric: one test checks the rows its adapter shows,
 * and the other selects the third row, presses done, then checks that the choice is saved in two
 * preference stores, becomes the default locale and leads on to the home screen.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * Measures the list and lays it out in a 480 by 2000 box so the RecyclerView creates its child
     * views; without a layout pass getChildAt has no rows to return.
     */
    private static RecyclerView list(LanguageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_language);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void listsTheLanguages() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Français", ((TextView) list.getChildAt(2).findViewById(R.id.tv_lang_name)).getText().toString());
    }

    @Test
    public void pickingALanguageAndDoneSavesAndAppliesItThenOpensHome() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Child 2 is the third row, the one whose name reads "Français" in the first test.
        list(activity).getChildAt(2).performClick();
        activity.findViewById(R.id.btn_done).performClick();

        // The same pick is kept twice: as its row index 2 under dl_language in "prefName", and as
        // the code "fr" under language_keys in the default preferences.
        assertEquals(2, activity.getSharedPreferences("prefName", 0).getInt("dl_language", -1));
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(activity).getString("language_keys", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
