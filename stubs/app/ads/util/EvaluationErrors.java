// Stand-in for DivKit's evaluation error helpers (DivKit isn't in the build): each throws an
// EvaluationException naming the expression.
package app.ads.util;

import app.evaluation.EvaluationException;

final class EvaluationErrors {
    private EvaluationErrors() {
    }

    static void throwEvaluationError(Object operation, String expression, String reason) {
        throw new EvaluationException("Failed to evaluate [" + expression + "]. " + reason);
    }

    static void throwIncompatibleOperands(Object operator, Object left, Object right) {
        throw new EvaluationException("Failed to evaluate [" + left + " " + operator + " " + right
                + "]. Operator '" + operator + "' cannot be applied to different types: "
                + left.getClass().getSimpleName() + " and " + right.getClass().getSimpleName() + ".");
    }
}
