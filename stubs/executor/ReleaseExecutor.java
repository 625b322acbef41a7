// Stand-in for ML Kit's MLTaskExecutor under the name used: runs a job on the executor it is given.
package executor;

import java.util.concurrent.Executor;

public final class ReleaseExecutor {
    public void execute(Runnable job, Executor executor) {
        executor.execute(job);
    }
}
