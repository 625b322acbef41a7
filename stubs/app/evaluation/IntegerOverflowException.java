// Stand-in for DivKit's integer-overflow evaluation error (DivKit isn't in the build).
package app.evaluation;

public class IntegerOverflowException extends EvaluationException {
    public IntegerOverflowException(String expression) {
        super("Integer overflow in " + expression);
    }
}
