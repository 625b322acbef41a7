/*
 * Robolectric tests that click rows of SettingsActivity and check what each click leaves in the
 * SharedPreferences file "prefName", in the settings screen and in the code that reads those
 * values later. The first test picks a search engine from a dialog. The second test toggles every
 * switch, then checks BarcodeUtils' vibration and beep, ScannerFragment's mode label and the
 * result code's preference reads. The vibrator and tone-generator shadows and
 * ScannerFragment.binding are static, so their state carries between steps.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;

import app.ads.util.BarcodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentNewTest {
    @Test
    public void pickingASearchEngineStoresAndShowsItAndClosesTheDialog() {
        // setup() takes the activity through create, start and resume, so its rows and click
        // listeners exist before performClick.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.ly_search_engine).performClick();
        // The search-engine click opened this dialog, so yahoo_id has to be found in the dialog's
        // views, not the activity's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yahoo_id).performClick();

        assertEquals("Yahoo!", activity.getSharedPreferences("prefName", 0).getString("first_search_engine", null));
        assertEquals("Yahoo!", ((TextView) activity.findViewById(R.id.tv_search_engine_summary)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachSwitchIsReadWhereTheScannerAndResultCodeReadIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Unset, the scanner vibrates and beeps (its readers default to on).
        Vibrator vibrator = settings.getSystemService(Vibrator.class);
        BarcodeUtils.vibrateIfEnabled(settings);
        BarcodeUtils.playScanSound(settings);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());

        // Unset switches show off: the readers' on-by-default ones go on and off again, the rest on.
        for (int row : new int[] {R.id.ly_vibrate, R.id.ly_sound, R.id.ly_auto_clip, R.id.ly_save_all_history, R.id.ly_product_details}) {
            // The second click writes an explicit false. A single click would store true, and a
            // key that was never written would read as the readers' on default.
            settings.findViewById(row).performClick();
            settings.findViewById(row).performClick();
        }
        // These readers default to off, so one click from unset stores true.
        for (int row : new int[] {R.id.ly_auto_web_search, R.id.ly_duplicate_scan, R.id.ly_batch_scaning}) {
            settings.findViewById(row).performClick();
        }

        // The shadows still hold the vibration and tone from the first calls, so without a reset
        // the off checks below could not tell the two rounds apart.
        ShadowVibrator.reset();
        ShadowToneGenerator.reset();
        BarcodeUtils.vibrateIfEnabled(settings);
        BarcodeUtils.playScanSound(settings);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());

        // The scanner page shows the mode; manual turns batch off.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ScannerFragment scanner = (ScannerFragment) home.getSupportFragmentManager().findFragmentById(R.id.scanner_fragment);
        scanner.configureScanMode();
        // Batch was switched on above, so configureScanMode shows the batch label. Because binding
        // is static, it holds the views ScannerFragment bound last.
        assertEquals(home.getString(R.string.batch_scanning), ScannerFragment.binding.tvMode.getText().toString());
        settings.findViewById(R.id.ly_manual_scaning).performClick();
        assertFalse(((CheckBox) settings.findViewById(R.id.cb_batch_scaning)).isChecked());
        // The scanner lives in a different activity and sees the manual click only through the
        // shared preferences, so it must be configured again before its label changes.
        scanner.configureScanMode();
        assertEquals(home.getString(R.string.manual_scanning), ScannerFragment.binding.tvMode.getText().toString());

        // The result code's reads (ActionsAdapter, SaveResultCallback, SaveResultsCoroutine,
        // ScanResultActivity): file prefName, the key's string, their default.
        SharedPreferences prefs = settings.getSharedPreferences("prefName", 0);
        // Each default is the opposite of the expected value, so a key the settings never wrote
        // fails here instead of passing on its default.
        assertFalse(prefs.getBoolean(settings.getString(R.string.pref_clipboard_key), true));
        assertTrue(prefs.getBoolean(settings.getString(R.string.pref_web_search_key), false));
        assertTrue(prefs.getBoolean(settings.getString(R.string.duplicate_qr_key), false));
        assertFalse(prefs.getBoolean(settings.getString(R.string.pref_save_history_key), true));
        assertFalse(prefs.getBoolean(settings.getString(R.string.pref_show_details_key), true));
    }
}
