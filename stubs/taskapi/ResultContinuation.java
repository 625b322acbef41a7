// Stand-in for Play services Tasks' internal SuccessContinuation (play-services-tasks, served) under the name used,
// handing on to the served classes; only the members app/tasks/DispatchRunnable calls.
package taskapi;

public interface ResultContinuation {
    TaskImpl apply(Object result) throws Exception;
}
