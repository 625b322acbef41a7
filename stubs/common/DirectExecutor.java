// Stand-in for Play services Tasks' direct executor (play-services-tasks) under the name used: runs each task at once.
package common;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
