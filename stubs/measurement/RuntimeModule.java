// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) component base under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.content.Context;

import time.WallClock;

public class RuntimeModule {
    public final MeasurementRuntime runtime;
    public boolean initialized;

    public RuntimeModule(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public Context getContext() {
        return runtime.context;
    }

    public Logger log() {
        return runtime.logger;
    }

    public AppMetadata metadata() {
        return runtime.metadata();
    }

    public PreferenceStore preferences() {
        return runtime.preferences;
    }

    public MeasurementConfig config() {
        return runtime.config;
    }

    public ServiceConnector serviceConnector() {
        return runtime.serviceConnector();
    }

    public MeasurementUtils utils() {
        return runtime.measurementUtils;
    }

    public WallClock clock() {
        return runtime.clock;
    }

    public void checkOnWorkerThread() {
        runtime.scheduler.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
