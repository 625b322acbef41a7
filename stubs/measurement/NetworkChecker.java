// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) network checker under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class NetworkChecker {
    private final MeasurementCore core;

    public NetworkChecker(MeasurementCore core) {
        this.core = core;
    }
}
