// Stand-in for DivKit's error reporting of a div view (DivKit isn't in the build): the error is logged.
package errors;

import android.util.Log;

import divview.DivHostView;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(DivHostView divView, Throwable error) {
        Log.e("DivHostView", String.valueOf(divView), error);
    }
}
