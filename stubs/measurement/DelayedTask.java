// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) delayed task of a component under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class DelayedTask extends DelayedRunnable {
    private final EventManager manager;
    private final int kind;

    public DelayedTask(EventManager manager, MeasurementRuntime runtime, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void execute() {
        // kind 1: the TCF preferences have changed.
        if (kind == 1) {
            manager.refreshTcf();
        }
    }
}
