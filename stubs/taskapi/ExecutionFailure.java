// Stand-in for Play services Tasks' internal RuntimeExecutionException (play-services-tasks, served) under the name used,
// handing on to the served classes; only the members app/tasks/DispatchRunnable calls.
package taskapi;

public class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
