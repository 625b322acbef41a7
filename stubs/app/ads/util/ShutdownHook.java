// Stand-in for Crashlytics' executor shutdown hook (Firebase Crashlytics isn't in the build): on JVM
// exit it shuts the executor down and waits up to two time units for its tasks, then stops them.
package app.ads.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ShutdownHook implements Runnable {
    private final String name;
    private final ExecutorService executor;
    private final TimeUnit timeUnit;

    public ShutdownHook(String name, ExecutorService executor, TimeUnit timeUnit) {
        this.name = name;
        this.executor = executor;
        this.timeUnit = timeUnit;
    }

    @Override
    public void run() {
        executor.shutdown();
        try {
            if (!executor.awaitTermination(2, timeUnit)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }
    }
}
