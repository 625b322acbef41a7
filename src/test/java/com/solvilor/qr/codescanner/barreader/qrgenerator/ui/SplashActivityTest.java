/*
 * Runs the splash screen under Robolectric on both launch paths and follows the screens it opens.
 * On a first run the Get Started button shows and nothing starts until it is tapped; the tap leads
 * to the language screen, whose done button leads to Home. On a later run, marked by two shared
 * preference flags, the button is gone and Home opens directly. The helper advances the main
 * looper's simulated time and then reads the next activity the splash started.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.language.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static Intent nextScreen(SplashActivity splash) {
        // The splash ad fails on the stand-in; the loader runs out within its 12 seconds.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesFromGetStartedThroughLanguageToHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View getStarted = splash.findViewById(R.id.btn_start);
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        // Even after those 30 seconds no screen opens before the tap, so the first run waits on
        // the button.
        assertEquals(null, nextScreen(splash));

        getStarted.performClick();
        Intent language = nextScreen(splash);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The ad-failed and loader-end paths both lead out; only one screen is opened.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        LanguageActivity languageActivity = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
        languageActivity.findViewById(R.id.btn_done).performClick();
        Intent home = shadowOf(languageActivity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, home).setup();
    }

    @Test
    public void laterRunGoesStraightToHome() {
        // commit writes synchronously, so both flags are stored before the activity is built and
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefName", 0).edit()
                .putBoolean("is_first_launch", true).putBoolean("onboard_value", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.btn_start).getVisibility());
        assertEquals(HomeActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }
}
