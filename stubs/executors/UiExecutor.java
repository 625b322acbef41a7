// Stand-in for Firebase's UI-thread executor (not served here): runs on the main thread, at once
// when already there.
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class UiExecutor implements Executor {
    public static final UiExecutor INSTANCE = new UiExecutor();

    @Override
    public void execute(Runnable command) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
