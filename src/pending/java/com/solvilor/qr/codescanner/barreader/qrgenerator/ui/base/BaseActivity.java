package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.util2.LocaleHelper;

/**
 * Base of the app's screens: each is shown in the language saved under "language_keys".
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.applyLocale(base, new LocaleHelper(base).prefs.getString("language_keys", "")));
    }
}
