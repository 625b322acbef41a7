// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) session tracker under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class SessionTracker extends RuntimeModule {
    public final SessionTimer sessionTimer = new SessionTimer();

    public SessionTracker(MeasurementRuntime runtime) {
        super(runtime);
    }

    public final class SessionTimer {
        public long startedAt;

        public void reset() {
            startedAt = System.currentTimeMillis();
        }
    }
}
