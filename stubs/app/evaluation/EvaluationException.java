// Stand-in for DivKit's EvaluableException (DivKit isn't in the build): an expression that can't be evaluated.
package app.evaluation;

public class EvaluationException extends RuntimeException {
    public EvaluationException(String message) {
        super(message);
    }
}
