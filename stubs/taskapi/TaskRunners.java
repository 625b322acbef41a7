// Stand-in for Play services Tasks' internal TaskExecutors (play-services-tasks, served) under the name used,
// handing on to the served classes; only the members app/tasks/DispatchRunnable calls.
package taskapi;

import common.DirectExecutor;

public final class TaskRunners {
    public static final DirectExecutor DIRECT = new DirectExecutor();

    private TaskRunners() {
    }
}
