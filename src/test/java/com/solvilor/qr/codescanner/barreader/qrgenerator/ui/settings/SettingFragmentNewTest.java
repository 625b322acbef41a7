package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentNewTest {
    @Test
    public void pickingASearchEngineStoresAndShowsItAndClosesTheDialog() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.ly_search_engine).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yahoo_id).performClick();

        assertEquals("Yahoo!", activity.getSharedPreferences("prefName", 0).getString("first_search_engine", null));
        assertEquals("Yahoo!", ((TextView) activity.findViewById(R.id.tv_search_engine_summary)).getText().toString());
        assertFalse(dialog.isShowing());
    }
}
