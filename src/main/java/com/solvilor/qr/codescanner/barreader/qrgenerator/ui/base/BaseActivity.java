package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.AdConfigManager;
import app.ads2.AdManager;
import app.ads2.AdUtils;
import app.util2.LocaleHelper;

/**
 * Base of the app's screens: each is shown in the language saved under "language_keys".
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.applyLocale(base, new LocaleHelper(base).prefs.getString("language_keys", "")));
    }

    /**
     * Shows the slot's loaded native ad in the container (with nativeLayout as its layout when
     * given), or hides the container when there is none to show (premium user or nothing loaded).
     */
    public void showHideNativeAd(AdConfigManager adConfigManager, FrameLayout frameLayout, Integer nativeLayout) {
        if (nativeLayout != null) {
            adConfigManager.adConfig.setNativeAdLayout(nativeLayout);
        }
        if (AdUtils.isPremiumUser(this) || !AdManager.instance.isAdReady(adConfigManager)) {
            frameLayout.setVisibility(View.GONE);
            return;
        }
        frameLayout.setVisibility(View.VISIBLE);
        AdManager.instance.showAdInLayout(adConfigManager, frameLayout);
    }
}
