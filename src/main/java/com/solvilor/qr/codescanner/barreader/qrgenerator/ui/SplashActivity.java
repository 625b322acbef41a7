/*
 * Runs the launch screen. On create it draws the window edge to edge with the navigation bar
 * hidden, releases every ad held in the AdManager caches, and binds the views. Depending on a
 * stored flag, it then either sets up the Get Started button or starts a consent request, and it
 * writes default settings the first time the app is installed. openNextScreen moves on to
 * LanguageActivity the first time and to HomeActivity afterwards, and its isNavigating guard lets
 * only one caller leave. onDestroy detaches the loading animator and removes the splash
 * interstitial from whichever ad cache holds it, while onPause and onResume pause and resume that
 * animator.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.hm.admanagerx.AdConfig;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.language.LanguageActivity;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity;

import app.ads.util.AdState;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.click.ClickRouter;
import app.click.ActivityCallback;

import com.google.android.gms.ads.AdView;

import app.prefs.AppPreferences;

import app.ads2.AdManager;
import app.ads2.AdManagerBase;
import app.ads2.AdConfigManager;
import app.ads2.AdHolder;
import app.ads2.BannerAdsLoader;
import app.ads2.ActivityAdHolder;
import app.ads2.NativeAdHolder;
import app.ads2.AdLoaderHolder;
import app.ads2.AdUtils;
import app.ads2.ConsentManager;

import app.ads.loader.InterstitialAdWrapper;
import app.ads.loader.RewardedAdWrapper;


public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS;
    public Button btnGetStarted;
    public ProgressBar pbLoading;
    public ValueAnimator loadingAnimator;
    public LottieAnimationView lpLoading;

    static {
        DEFAULT_FLAGS = 0;
    }

    public boolean isAdShown = false;
    public boolean isNavigating = false;
    public boolean isResumed = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cutout mode field exists from API 28 on; on older levels the window keeps its
        // default cutout handling.
        if (Build.VERSION.SDK_INT >= 28) {
            android.view.WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Immersive sticky: hide the navigation bar and lay out behind the system bars
        getWindow().getDecorView().setSystemUiVisibility(3842);
        Window window = getWindow();
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ContextCompat.getColor(this, 17170445));
        window.setNavigationBarColor(ContextCompat.getColor(this, 17170445));
        // The insets controller (it picks its implementation for the running API level) hides the
        // navigation bar, which comes back for a while on a swipe, as the flags above ask.
        Window window2 = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window2, decorView);
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        insetsController.hide(WindowInsetsCompat.Type.navigationBars());
        setContentView(R.layout.splash_activity);
        // Release ads cached from an earlier run
        AdManagerBase adManagerBase = AdManager.instance;
        // Each held native ad is destroyed and the holder's reference is nulled before the map is
        // emptied.
        ConcurrentHashMap concurrentHashMap = adManagerBase.nativeAds;
        for (Map.Entry entry : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
            NativeAdHolder nativeAdHolder = (NativeAdHolder) entry.getValue();
            if (nativeAdHolder != null) {
                NativeAd nativeAd = nativeAdHolder.loadedAd;
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAdHolder.loadedAd = null;
            }
        }
        concurrentHashMap.clear();
        // Each banner loader has its AdView destroyed, and then the whole banner map is emptied.
        ConcurrentHashMap concurrentHashMap2 = adManagerBase.bannerAds;
        for (Map.Entry entry2 : (Set<Map.Entry>) concurrentHashMap2.entrySet()) {
            BannerAdsLoader bannerAdsLoader = (BannerAdsLoader) entry2.getValue();
            if (bannerAdsLoader != null) {
                AdView adResponse = bannerAdsLoader.adView;
                if (adResponse != null) {
                    adResponse.destroy();
                }
            }
        }
        concurrentHashMap2.clear();
        // Interstitial and rewarded holders are dropped from their maps without any further call
        // on them.
        adManagerBase.interstitialAds.clear();
        adManagerBase.rewardedAds.clear();
        // An app-open holder whose config is app-level has its observer removed from the process
        // lifecycle, so the observer stops receiving process events once the map is cleared.
        ConcurrentHashMap concurrentHashMap3 = adManagerBase.appOpenAds;
        for (Map.Entry entry3 : (Set<Map.Entry>) concurrentHashMap3.entrySet()) {
            AdHolder adHolder = (AdHolder) entry3.getValue();
            if (adHolder != null) {
                AdConfig adConfig = adHolder.getAdConfig();
                if (adConfig.isAppOpenAdAppLevel()) {
                    ProcessLifecycleOwner.get().getLifecycle().removeObserver(adHolder.observer);
                }
            }
        }
        concurrentHashMap3.clear();
        // The shown-open-ad flag starts false on each creation and is set back to true in
        // openNextScreen.
        AdState.setShownOpenAd(this, false);
        View findViewById = findViewById(R.id.btn_start);
        this.btnGetStarted = (Button) findViewById;
        View findViewById2 = findViewById(R.id.pb_loading);
        this.pbLoading = (ProgressBar) findViewById2;
        View findViewById3 = findViewById(R.id.tv_progress);
        TextView textView = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.lpSplash);
        this.lpLoading = (LottieAnimationView) findViewById4;
        // is_first_launch reads as false when it was never written. On false, only the button's
        // visibility is set. On true, both the button and the Lottie loader change and a consent
        // request starts, with its result going to an ActivityCallback bound to this activity.
        AppPreferences preferenceEditor = AppPreferences.from(this);
        boolean isFirstLaunch = preferenceEditor.preferences.getBoolean("is_first_launch", false);
        if (!isFirstLaunch) {
            Button button = this.btnGetStarted;
            button.setVisibility(0);
        } else {
            Button button2 = this.btnGetStarted;
            button2.setVisibility(8);
            LottieAnimationView lottieAnimationView = this.lpLoading;
            lottieAnimationView.setVisibility(0);
            ConsentManager.getInstance(this).requestConsent(this, new ActivityCallback(this, 0));
        }
        AppPreferences preferenceEditor2 = AppPreferences.from(this);
        String string = getString(R.string.pref_first_time_install);
        // Defaults are written once per install. The five settings are set true and the
        // pref_first_time_install marker is written last, so a run that stops before the marker is
        // stored writes the defaults again on the next launch.
        if (!preferenceEditor2.preferences.getBoolean(string, false)) {
            AppPreferences preferenceEditor3 = AppPreferences.from(this);
            String string2 = getString(R.string.pref_vibration_key);
            preferenceEditor3.putBoolean(string2, true);
            AppPreferences preferenceEditor4 = AppPreferences.from(this);
            String string3 = getString(R.string.pref_sound_key);
            preferenceEditor4.putBoolean(string3, true);
            AppPreferences preferenceEditor5 = AppPreferences.from(this);
            String string4 = getString(R.string.pref_clipboard_key);
            preferenceEditor5.putBoolean(string4, true);
            AppPreferences preferenceEditor6 = AppPreferences.from(this);
            String string5 = getString(R.string.pref_save_history_key);
            preferenceEditor6.putBoolean(string5, true);
            AppPreferences preferenceEditor7 = AppPreferences.from(this);
            String string6 = getString(R.string.pref_show_details_key);
            preferenceEditor7.putBoolean(string6, true);
            AppPreferences preferenceEditor8 = AppPreferences.from(this);
            String string7 = getString(R.string.pref_first_time_install);
            preferenceEditor8.putBoolean(string7, true);
        }
        Button button3 = this.btnGetStarted;
        // The button's clicks go to a ClickRouter built with 0 and this activity.
        button3.setOnClickListener(new ClickRouter(0, this));
    }

    /**
     * Takes the activity explicitly. The getClass() call throws NullPointerException for a null
     * activity before any state is changed.
     */
    public static final void openNextScreen(SplashActivity splashActivity) {
        splashActivity.getClass();
        // The ad-failed, ad-closed, skipped and loader-end paths can each get here: only the
        // first one leaves.
        if (splashActivity.isNavigating) {
            return;
        }
        splashActivity.isNavigating = true;
        AdState.setShownOpenAd(splashActivity, true);
        AppPreferences preferenceEditor = AppPreferences.from(splashActivity);
        // onboard_value picks the target. While it is false, including when it was never written,
        // it is set true and the language screen opens, so that screen appears at most once until
        // the preference is cleared. After that, HomeActivity opens.
        boolean isOnboarded = preferenceEditor.preferences.getBoolean("onboard_value", false);
        if (!isOnboarded) {
            AppPreferences preferenceEditor2 = AppPreferences.from(splashActivity);
            preferenceEditor2.putBoolean("onboard_value", true);
            // The language native ad is requested through AdManager before LanguageActivity
            // starts.
            AdManager.showNative(AdManager.instance, splashActivity, AdConfigManager.NATIVE_AD_LANGUAGE, null, null, null, null, null, 248);
            splashActivity.startActivity(new Intent(splashActivity, LanguageActivity.class));
            // Both branches finish the splash after starting the next activity, so it does not
            // stay under it in the back stack.
            splashActivity.finish();
        } else {
            splashActivity.startActivity(new Intent(splashActivity, HomeActivity.class));
            splashActivity.finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The loading animator may be null. When it is set, both listener kinds are removed so it
        // calls nothing on this activity after destruction.
        Animator animator = this.loadingAnimator;
        if (animator != null) {
            animator.removeAllListeners();
        }
        ValueAnimator valueAnimator = this.loadingAnimator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
        // Drop the splash interstitial from whichever ad cache holds it
        AdManagerBase adManagerBase = AdManager.instance;
        AdConfigManager adConfigManager = AdConfigManager.INTER_AD_SPLASH;
        adManagerBase.getClass();
        AdConfigManager adConfigManager2 = adConfigManager;
        // If the interstitial map holds an entry under "INTER_AD_SPLASH", that entry's own config
        // decides the ad type and the key used below. Otherwise the INTER_AD_SPLASH constant does.
        ActivityAdHolder activityAdHolder = (ActivityAdHolder) adManagerBase.interstitialAds.get("INTER_AD_SPLASH");
        if (activityAdHolder != null) {
            adConfigManager2 = activityAdHolder.getAdConfigManager();
        }
        // The switch on hashCode pairs each case with an equals check, so a different string with
        // the same hash returns without removing anything. Unknown types reach default and leave
        // every cache untouched. Example: type "inter" with AdUtils.isRussianUser false removes
        // the interstitialAds entry keyed by the config's enum name, such as "INTER_AD_SPLASH".
        String adType = adConfigManager2.adConfig.getAdType();
        switch (adType.hashCode()) {
            case -239580146:
                if (!adType.equals("rewarded")) {
                    return;
                }
                // On the Yandex path, both listeners are detached and the loader and ad references
                // are nulled before the wrapper is removed. Otherwise only the rewardedAds holder
                // is removed.
                if (AdUtils.isRussianUser(adManagerBase.getApplication())) {
                    ConcurrentHashMap rewardedWrappers = adManagerBase.yandexRewardedAds;
                    RewardedAdWrapper rewardedAdWrapper = (RewardedAdWrapper) rewardedWrappers.get(adConfigManager2.name());
                    if (rewardedAdWrapper != null) {
                        RewardedAdLoader rewardedAdLoader = rewardedAdWrapper.loader;
                        if (rewardedAdLoader != null) {
                            rewardedAdLoader.setAdLoadListener(null);
                        }
                        rewardedAdWrapper.loader = null;
                        RewardedAd rewardedAd = rewardedAdWrapper.loadedAd;
                        if (rewardedAd != null) {
                            rewardedAd.setAdEventListener(null);
                        }
                        rewardedAdWrapper.loadedAd = null;
                    }
                    rewardedWrappers.remove(adConfigManager2.name());
                    return;
                }
                AdLoaderHolder adLoaderHolder = (AdLoaderHolder) adManagerBase.rewardedAds.remove(adConfigManager2.name());
                return;
            case 100361436:
                if (!adType.equals("inter")) {
                    return;
                }
                if (AdUtils.isRussianUser(adManagerBase.getApplication())) {
                    // The interstitial case removes the entry from the map for the current path
                    // and does nothing more.
                    InterstitialAdWrapper interstitialAdWrapper = (InterstitialAdWrapper) adManagerBase.yandexInterstitialAds.remove(adConfigManager2.name());
                    return;
                }
                ActivityAdHolder activityAdHolder2 = (ActivityAdHolder) adManagerBase.interstitialAds.remove(adConfigManager2.name());
                return;
            case 1167692200:
                if (!adType.equals("app_open")) {
                    return;
                }
                if (AdUtils.isRussianUser(adManagerBase.getApplication())) {
                    adManagerBase.yandexAppOpenAds.remove(adConfigManager2.name());
                    return;
                }
                // As in onCreate, an app-level app-open holder is unhooked from the process
                // lifecycle before its entry is removed.
                AdHolder adHolder = (AdHolder) adManagerBase.appOpenAds.get(adConfigManager2.name());
                if (adHolder != null) {
                    AdConfig adConfig = adHolder.getAdConfig();
                    if (adConfig.isAppOpenAdAppLevel()) {
                        ProcessLifecycleOwner.get().getLifecycle().removeObserver(adHolder.observer);
                    }
                }
                adManagerBase.appOpenAds.remove(adConfigManager2.name());
                return;
            default:
                return;
        }
    }

    /**
     * The empty body skips the default handling, so Back does not close the splash.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the loading animation while the activity is out of the foreground; onResume
        // resumes it from the same point.
        ValueAnimator valueAnimator = this.loadingAnimator;
        if (valueAnimator != null) {
            valueAnimator.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ValueAnimator valueAnimator = this.loadingAnimator;
        if (valueAnimator != null) {
            valueAnimator.resume();
        }
    }
}
