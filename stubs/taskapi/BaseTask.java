// Stand-in for Play services Tasks' internal Task (play-services-tasks, served) under the name used,
// handing on to the served classes; only the members app/tasks/DispatchRunnable calls.
package taskapi;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public class BaseTask {
    protected final TaskCompletionSource<Object> source;

    public BaseTask(TaskCompletionSource<Object> source) {
        this.source = source;
    }

    public Object getResult() {
        return source.getTask().getResult();
    }

    public Exception getException() {
        return source.getTask().getException();
    }

    public BaseTask addSuccessListener(Executor executor, SuccessListener listener) {
        source.getTask().addOnSuccessListener(executor, listener);
        return this;
    }

    public BaseTask addFailureListener(Executor executor, FailureListener listener) {
        source.getTask().addOnFailureListener(executor, listener);
        return this;
    }

    public BaseTask addCanceledListener(Executor executor, OnCanceledListener listener) {
        source.getTask().addOnCanceledListener(executor, listener);
        return this;
    }
}
