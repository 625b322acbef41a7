// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) service connector (no service can be had here: it never connects) under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceConnector extends RuntimeModule {
    public MeasurementService service;
    private long lastActivity;

    public ServiceConnector(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void initialize() {
        initialized = true;
    }

    public void disconnect() {
        service = null;
    }

    public void connectIfNeeded() {
        checkOnWorkerThread();
    }

    public void fetchInto(AtomicReference<?> reference) {
        checkOnWorkerThread();
    }

    public AppInfo buildAppInfo(boolean withAppInstanceId) {
        return new AppInfo(metadata().packageName(), metadata().gmpAppId());
    }

    public void runOnService(Runnable task) {
        checkOnWorkerThread();
        if (service != null) {
            task.run();
        }
    }

    public void recordActivity() {
        lastActivity = System.currentTimeMillis();
    }

    public boolean usesRemoteService() {
        return service != null;
    }

    public void sendStatus(boolean enabled) {
        checkOnWorkerThread();
    }
}
