// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) runtime (the scion holding every component) under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import time.WallClock;

public final class MeasurementRuntime {
    public final Context context;
    public final SqlUtils scheduler = new SqlUtils();
    public final MeasurementConfig config;
    public final Logger logger = new Logger();
    public final WallClock clock = new WallClock();
    public final AtomicInteger initializedComponents = new AtomicInteger();
    /** MeasurementUtils, PreferenceStore and AppMetadata are initialized once each. */
    public final int expectedComponents = 3;
    public final MeasurementUtils measurementUtils;
    public final PreferenceStore preferences;
    public final EventManager eventManager;
    public final SessionTracker sessionTracker;
    public final long startTime;
    public PlatformInfo platformInfo;
    public AppMetadata appMetadata;
    public EventStore eventStore;
    public ServiceConnector serviceConnector;
    public String overrideId;
    public boolean started;

    public MeasurementRuntime(Context context) {
        this.context = context;
        this.config = new MeasurementConfig(context);
        this.startTime = System.currentTimeMillis();
        this.measurementUtils = new MeasurementUtils(this);
        this.preferences = new PreferenceStore(this);
        this.eventManager = new EventManager(this);
        this.sessionTracker = new SessionTracker(this);
    }

    public static void checkService(Object service) {
        check(service);
    }

    public static void checkComponent(Object component) {
        check(component);
    }

    public static void checkModule(Object module) {
        check(module);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public AppMetadata metadata() {
        check(appMetadata);
        return appMetadata;
    }

    public ServiceConnector serviceConnector() {
        check(serviceConnector);
        return serviceConnector;
    }

    public boolean isMeasurementEnabled() {
        return preferences.prefs().getBoolean("measurement_enabled", true);
    }

    /**
     * Firebase Analytics also reads the firebase_analytics_collection_enabled and
     * firebase_analytics_collection_deactivated manifest keys when deciding whether to collect,
     * but this stub only reads the stored measurement_enabled preference.
     */
    public boolean isCollectionEnabled() {
        return isMeasurementEnabled();
    }

    public void prepare() {
        scheduler.checkOnWorkerThread();
    }
}
