// Stand-in for ML Kit's listener executor under the name used: runs the listener on the thread that completes the task.
package tasks;

import java.util.concurrent.Executor;

public final class ListenerExecutors {
    public static final Executor DEFAULT = Runnable::run;

    private ListenerExecutors() {
    }
}
