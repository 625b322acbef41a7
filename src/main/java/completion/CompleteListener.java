package completion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * Completion listener of the scan tasks and the remote config fetch. For the scan tasks the
 * success and failure listeners do the work, so completion itself needs nothing; kind 3 tells the
 * fetch's callback whether the task succeeded, on success or failure alike.
 */
public final class CompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object callback;

    public CompleteListener(int kind) {
        this(kind, null);
    }

    public CompleteListener(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 3) {
            ((Function1<Boolean, ?>) callback).invoke(task.isSuccessful());
        }
    }
}
