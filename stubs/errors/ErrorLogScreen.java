// Stand-in for DivKit's error-log view (DivKit isn't in the build), as far as ClickRouter reads it:
// the screen's state.
package errors;

public class ErrorLogScreen {
    public final ErrorLogState state;

    public ErrorLogScreen(ErrorLogState state) {
        this.state = state;
    }
}
