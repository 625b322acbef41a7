// Stand-in for Play services Tasks' internal TaskCompletionSource (play-services-tasks, served) under the name used,
// handing on to the served classes; only the members app/tasks/DispatchRunnable calls.
package taskapi;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultSource extends TaskCompletionSource<Object> {
}
