// Stand-in for Play services Tasks' internal OnCompleteListener (play-services-tasks, served) under the name used,
// handing on to the served classes; only the members app/tasks/DispatchRunnable calls.
package taskapi;

public interface CompleteListener {
    void onComplete(BaseTask task);
}
