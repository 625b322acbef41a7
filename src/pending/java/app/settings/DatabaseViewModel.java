package app.settings;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.ads.util.ProductListUtils;
import app.chain.Intrinsics;

import core.Lazy;

import providers.ValueProvider;

/**
 * Owns the application and the lazily resolved database used by ClearDatabaseCoroutine.
 */
public final class DatabaseViewModel extends ViewModel {

    /**
     * Represents lazily loaded database access.
     */
    public final Lazy database;

    /**
     * Represents the Android application.
     */
    public final Application application;

    /**
     * Initializes a new instance of {@link DatabaseViewModel}.
     *
     * @param app The Android {@link Application}.
     */
    public DatabaseViewModel(Application app) {
        Intrinsics.checkParameter(app, "app");

        this.application = app;
        // Database access is built on the first getValue, not when the view model is constructed.
        this.database = ProductListUtils.lazy(new ValueProvider(20, this));
    }
}
