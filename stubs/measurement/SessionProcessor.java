// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) session processor under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class SessionProcessor {
    private final MeasurementCore core;

    public SessionProcessor(MeasurementCore core) {
        this.core = core;
        core.componentsCreated++;
    }

    public void initializeComponent() {
        core.componentsInitialized++;
    }
}
