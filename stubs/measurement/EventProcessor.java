// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) event processor under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class EventProcessor {
    private final MeasurementCore core;

    public EventProcessor(MeasurementCore core) {
        this.core = core;
        core.componentsCreated++;
    }

    public void initializeComponent() {
        core.componentsInitialized++;
    }
}
