// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) trigger registration callback under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class PendingCallback {
    public final EventManager manager;
    public final TriggerUri trigger;

    public PendingCallback(EventManager manager, TriggerUri trigger) {
        this.manager = manager;
        this.trigger = trigger;
    }

    /** A failed registration is retried later with a doubled backoff. */
    public void onFailure(Throwable failure) {
        manager.checkOnWorkerThread();
        manager.registeringTrigger = false;
        manager.triggerBackoff = Math.min(manager.triggerBackoff * 2, 64);
        manager.log().warning.logArg(failure, "registerTrigger failed");
    }

    @Override
    public String toString() {
        return trigger.uri;
    }
}
