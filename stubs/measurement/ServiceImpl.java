// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) service binder implementation under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class ServiceImpl {
    public final MeasurementCore core;

    public ServiceImpl(MeasurementCore core) {
        this.core = core;
    }
}
