/*
 * Pairs a count with an Executor as a value object whose equality and hash cover both fields.
 */
package lifecycle;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public final int threadCount;
    public final Executor executor;

    public ExecutorConfig(int i, Executor executor) {
        this.threadCount = i;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExecutorConfig)) {
            return false;
        }
        ExecutorConfig executorConfig = (ExecutorConfig) obj;
        // Objects.equals treats two null executors as equal, and Arrays.hashCode hashes a null
        // executor as 0, so equals and hashCode stay consistent.
        return this.threadCount == executorConfig.threadCount &&
                Objects.equals(this.executor, executorConfig.executor);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.threadCount), this.executor});
    }

}
