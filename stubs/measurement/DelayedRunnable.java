// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) delayed runnable under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public abstract class DelayedRunnable {
    /** When the run was scheduled; 0 when none is pending. */
    public volatile long scheduledAt;

    public abstract void execute();
}
