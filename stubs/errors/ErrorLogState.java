// Stand-in for DivKit's error-log view model (DivKit isn't in the build): holds the summary shown.
package errors;

public class ErrorLogState {
    public LogSummary summary;

    public ErrorLogState(LogSummary summary) {
        this.summary = summary;
    }

    public void update(LogSummary summary) {
        this.summary = summary;
    }
}
