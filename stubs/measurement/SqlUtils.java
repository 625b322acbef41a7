// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) worker scheduler under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SqlUtils {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
