// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) upload core (no upload server can be had: nothing is sent) under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import time.WallClock;

public final class MeasurementCore {
    public final MeasurementRuntime runtime;
    public List<Runnable> pendingTasks;
    public WifiCheckedChangeListener networkReceiver;
    public MeasurementDatabase database;
    public ConfigSource configSource = new ConfigSource();
    public UploadState uploadState;
    public EventProcessor eventProcessor;
    public SessionProcessor sessionProcessor;
    public AudienceProcessor audienceProcessor;
    public NetworkChecker networkChecker;
    public int componentsCreated;
    public int componentsInitialized;
    public boolean ready;
    /** User properties by package, then by name. */
    public final Map<String, Map<String, Object>> properties = new HashMap<>();

    public MeasurementCore(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public static void checkDatabase(MeasurementDatabase database) {
        if (database == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public void checkReady() {
        if (!ready) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public SqlUtils scheduler() {
        return runtime.scheduler;
    }

    public MeasurementConfig config() {
        return runtime.config;
    }

    public Logger log() {
        return runtime.logger;
    }

    public WallClock clock() {
        return runtime.clock;
    }

    /** Only this app is known here. */
    public AppInfo findApp(String packageName) {
        return packageName.equals(runtime.context.getPackageName()) ? new AppInfo(packageName, null) : null;
    }

    /**
     * This stub keeps user properties in an in-memory map per package, so they are lost when the
     * process ends; the Firebase runtime writes them to its measurement database.
     */
    public void setProperty(PropertyRequest request, AppInfo app) {
        properties.computeIfAbsent(app.packageName, key -> new HashMap<>()).put(request.value.name, request.value.getValue());
    }

    public void removeProperty(PropertyRequest request, AppInfo app) {
        Map<String, Object> appProperties = properties.get(app.packageName);
        if (appProperties != null) {
            appProperties.remove(request.value.name);
        }
    }

    public void flushPending() {
        scheduler().checkOnWorkerThread();
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        if (tasks != null) {
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    /** Starts uploading; there is no upload server here. */
    public void start() {
        // In this stub, start only checks that it runs on the worker thread and then returns
        // without scheduling anything; the Firebase upload controller begins its upload work here.
        scheduler().checkOnWorkerThread();
    }
}
