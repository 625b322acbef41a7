// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) component host that posts work to the worker under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public class ComponentHost {
    private final SqlUtils scheduler;

    public ComponentHost(SqlUtils scheduler) {
        this.scheduler = scheduler;
    }

    public void verify() {
        if (scheduler == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public SqlUtils scheduler() {
        return scheduler;
    }
}
