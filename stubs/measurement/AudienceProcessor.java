// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) audience processor under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class AudienceProcessor {
    private final MeasurementCore core;

    public AudienceProcessor(MeasurementCore core) {
        this.core = core;
        core.componentsCreated++;
    }

    public void initializeComponent() {
        core.componentsInitialized++;
    }
}
