// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) log channel of one level, handing on to android.util.Log under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.util.Log;

public final class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logArgs(Object first, String message, Object second) {
        log(message + ": " + first + ", " + second);
    }
}
