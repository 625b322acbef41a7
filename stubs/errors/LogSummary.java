// Stand-in for DivKit's error-log summary (DivKit isn't in the build): whether the details are shown,
// the error and warning counts and texts. copy keeps the old value for each argument whose bit
// (1, 2, 4, 8, 16) is set in defaultsMask.
package errors;

public class LogSummary {
    public final boolean expanded;
    public final int errorCount;
    public final int warningCount;
    public final String errorDetails;
    public final String warningDetails;

    public LogSummary(boolean expanded, int errorCount, int warningCount, String errorDetails, String warningDetails) {
        this.expanded = expanded;
        this.errorCount = errorCount;
        this.warningCount = warningCount;
        this.errorDetails = errorDetails;
        this.warningDetails = warningDetails;
    }

    public static LogSummary copy(LogSummary summary, boolean expanded, int errorCount, int warningCount, String errorDetails, String warningDetails, int defaultsMask) {
        return new LogSummary(
                (defaultsMask & 1) != 0 ? summary.expanded : expanded,
                (defaultsMask & 2) != 0 ? summary.errorCount : errorCount,
                (defaultsMask & 4) != 0 ? summary.warningCount : warningCount,
                (defaultsMask & 8) != 0 ? summary.errorDetails : errorDetails,
                (defaultsMask & 16) != 0 ? summary.warningDetails : warningDetails);
    }
}
