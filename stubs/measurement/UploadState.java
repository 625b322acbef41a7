// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) upload state component under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class UploadState {
    public final LongPreference firstRunTime;

    private final MeasurementCore core;

    public UploadState(MeasurementCore core) {
        this.core = core;
        firstRunTime = new LongPreference(core.runtime.preferences.prefs(), "first_run_time");
        core.componentsCreated++;
    }

    public void initializeComponent() {
        core.componentsInitialized++;
    }
}
