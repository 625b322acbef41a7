// Stand-in name for a Play services Task (served), which it wraps.
package tasks;

import java.util.concurrent.Executor;

public final class Task {
    public final com.google.android.gms.tasks.Task<?> task;

    public Task(com.google.android.gms.tasks.Task<?> task) {
        this.task = task;
    }

    public Task addOnFailureListener(Executor executor, com.google.android.gms.tasks.OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }
}
