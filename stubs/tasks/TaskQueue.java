// Stand-in for ML Kit's TaskQueue under the name used: tasks of one queue run one at a time, in
// order, until it is shut down.
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TaskQueue {
    /** The queue R8 left as a separate object; here the queue itself. */
    public final Object inner = this;
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean running;
    private boolean shutDown;

    public TaskQueue(int unused) {
    }

    /** Runs the job on the executor after the jobs queued before it. */
    public synchronized void submit(Executor executor, Runnable job) {
        if (shutDown) {
            throw new IllegalStateException("TaskQueue is shut down");
        }
        pending.add(() -> {
            try {
                job.run();
            } finally {
                next(executor);
            }
        });
        if (!running) {
            next(executor);
        }
    }

    private synchronized void next(Executor executor) {
        Runnable job = pending.poll();
        running = job != null;
        if (job != null) {
            executor.execute(job);
        }
    }

    public synchronized void shutdown() {
        shutDown = true;
        pending.clear();
    }
}
