// Stand-in for Firebase Analytics' session id provider (play-services-measurement-impl) under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package session;

import measurement.MeasurementRuntime;
import measurement.RuntimeModule;

public final class SessionIdProvider extends RuntimeModule {
    public SessionIdProvider(MeasurementRuntime runtime) {
        super(runtime);
    }
}
