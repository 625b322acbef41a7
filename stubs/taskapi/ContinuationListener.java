// Stand-in for Play services Tasks' internal continuation listener (continueWith / continueWithTask) (play-services-tasks, served) under the name used,
// handing on to the served classes; only the members app/tasks/DispatchRunnable calls.
package taskapi;

import com.google.android.gms.tasks.OnCanceledListener;

public final class ContinuationListener implements SuccessListener, FailureListener, OnCanceledListener {
    public final Continuation continuation;
    public final TaskImpl resultTask;

    public ContinuationListener(Continuation continuation, TaskImpl resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    public void fail(Exception exception) {
        resultTask.setException(exception);
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        resultTask.setException(exception);
    }

    @Override
    public void onCanceled() {
        resultTask.cancel();
    }

    public interface Continuation {
        Object then(BaseTask task) throws Exception;
    }
}
