package app.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the application and the lazily resolved database used by ClearDatabaseCoroutine.
 */
public final class DatabaseViewModel extends AndroidViewModel {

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
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");

        this.application = app;
        // Database access is built on the first getValue, not when the view model is constructed.
        this.database = LazyKt.lazy(() -> ((AppDelegate) app).getDatabase());
    }
}
