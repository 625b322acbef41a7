// Stand-in for the config cache's task (Play services Tasks, served): hands on to the served Task.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class ConfigTask {
    public final Task<?> task;

    public ConfigTask(Task<?> task) {
        this.task = task;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<Object, Task<R>> continuation) {
        return ((Task<Object>) task).continueWithTask(executor, continuation);
    }
}
