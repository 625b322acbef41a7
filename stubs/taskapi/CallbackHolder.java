// Stand-in for Play services Tasks' internal listener holder (complete, failure, success and onSuccessTask listeners) (play-services-tasks, served) under the name used,
// handing on to the served classes; only the members app/tasks/DispatchRunnable calls.
package taskapi;

import com.google.android.gms.tasks.OnCanceledListener;

public final class CallbackHolder implements SuccessListener, FailureListener, OnCanceledListener {
    /** The lock of the listener calls; for onSuccessTask, the ResultContinuation. */
    public final Object delegate;
    public Object listener;
    private final TaskImpl resultTask;

    public CallbackHolder(Object delegate, Object listener, TaskImpl resultTask) {
        this.delegate = delegate;
        this.listener = listener;
        this.resultTask = resultTask;
    }

    public void fail(Exception exception) {
        resultTask.setException(exception);
    }

    public void cancel() {
        resultTask.cancel();
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        fail(exception);
    }

    @Override
    public void onCanceled() {
        cancel();
    }
}
