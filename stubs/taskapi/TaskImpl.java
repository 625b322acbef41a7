// Stand-in for Play services Tasks' internal task implementation (zzw) (play-services-tasks, served) under the name used,
// handing on to the served classes; only the members app/tasks/DispatchRunnable calls.
package taskapi;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskImpl extends BaseTask {
    private final CancellationTokenSource cancellation;
    public volatile boolean canceled;

    public TaskImpl() {
        this(new CancellationTokenSource());
    }

    private TaskImpl(CancellationTokenSource cancellation) {
        super(new TaskCompletionSource<>(cancellation.getToken()));
        this.cancellation = cancellation;
    }

    public void setResult(Object result) {
        source.setResult(result);
    }

    public void setException(Exception exception) {
        source.setException(exception);
    }

    public void cancel() {
        canceled = true;
        cancellation.cancel();
    }
}
