// Stand-in for the log call R8 left under this name with its arguments stripped: it notes in the
// debug log that the step was reached.
package logging;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log() {
        Log.d("ErrorLogger", "step reached");
    }
}
