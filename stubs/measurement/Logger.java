// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) logger under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.util.Log;

public final class Logger {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel notice = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
}
