// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) background trigger task under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class BackgroundTask implements Runnable {
    private final EventManager manager;

    public BackgroundTask(EventManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.runtime.scheduler.post(manager::processTriggers);
    }
}
