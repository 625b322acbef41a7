// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) event store under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class EventStore extends RuntimeModule {
    public EventStore(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void initialize() {
        initialized = true;
    }

    public void clearData() {
        checkOnWorkerThread();
        getContext().deleteDatabase("google_app_measurement_local.db");
    }
}
