/*
 * Application class that sets up locale preferences before any context use and reapplies the saved
 * language on configuration changes. At launch it starts Firebase Analytics and the shared
 * AdManager, and it builds the ResultDao lazily on first request.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.callbacks.ContactPickAction;

import app.db.ResultDao;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import app.ads2.AdManager;

import app.util2.LocaleHelper;

public final class AppDelegate extends Application {
    /**
     * Computed by the ContactPickAction on the first getDatabase call and reused afterwards;
     * Kotlin's default lazy synchronizes that first computation.
     */
    public final Lazy database$delegate = LazyKt.lazy(new ContactPickAction(11, this));
    public static LocaleHelper preferences;
    public static PendingCallback appState;
    public static String mode = "normal";
    
    public AppDelegate() {
        super();
    }
    
    public final ResultDao getDatabase() {
        return (ResultDao) database$delegate.getValue();
    }
    
    @Override
    public final void attachBaseContext(Context base) {
        // Set before super.attachBaseContext so the static preferences exist before onCreate or
        // onConfigurationChanged; onConfigurationChanged throws a NullPointerException if it is
        // still null.
        preferences = new LocaleHelper(base);
        super.attachBaseContext(base);
    }
    
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Reapply the saved language after the configuration changed.
        LocaleHelper preferences = AppDelegate.preferences;
        Intrinsics.checkNotNull(preferences);
        LocaleHelper.applyLocale(this, preferences.prefs.getString("language_keys", ""));
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        Intrinsics.checkNotNullExpressionValue(FirebaseAnalytics.getInstance(this), "getInstance(...)");
        AdManager.instance.initialize(this, false, null);
    }
}
