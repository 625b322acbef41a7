// Stand-in for ML Kit's ModelResource under the name used: counts its users, loads on a task queue
// and is released when the last user closes it.
package model;

import com.google.android.gms.tasks.TaskCompletionSource;

import executor.ReleaseExecutor;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.Task;
import tasks.TaskQueue;

public class ModelResource {
    public final Object referenceCount = new AtomicInteger();
    public final Object releaseExecutor = new ReleaseExecutor();
    public volatile boolean released;

    /** Runs the callable on the executor through the queue; the task holds its result or error. */
    public Task submit(Executor executor, Callable<?> callable, TaskQueue queue) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        queue.submit(executor, () -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return new Task(source.getTask());
    }

    /** Frees what the model holds. */
    public void release() {
        released = true;
    }
}
