// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) platform info component under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class PlatformInfo extends RuntimeModule {
    public PlatformInfo(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void initializeInfo() {
        initialized = true;
    }
}
