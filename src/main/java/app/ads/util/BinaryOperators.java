/*
 * Evaluates binary arithmetic on boxed operands. Both operands must be Long, both Double, or, for
 * addition only, both String; any mix or other type goes to
 * EvaluationErrors.throwIncompatibleOperands. Long results are checked and raise
 * IntegerOverflowException instead of wrapping, while Double results are not checked. Division or
 * remainder by zero in either numeric type is reported through
 * EvaluationErrors.throwEvaluationError, together with the expression text.
 */
package app.ads.util;

import app.chain.Intrinsics;
import app.evaluation.IntegerOverflowException;
import app.operators.Division;
import app.operators.FactorOperator;
import app.operators.Minus;
import app.operators.Modulo;
import app.operators.Multiplication;
import app.operators.Plus;
import app.operators.SumOperator;

public abstract class BinaryOperators {

    public static Number applyMultiplicative(FactorOperator operator, Object left, Object right) {
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        // Boxed Integer operands, or a mix of Long and Double, fail every instanceof test below
        // and end at throwIncompatibleOperands.
        boolean isLongPair = (left instanceof Long) && (right instanceof Long);
        if (!isLongPair) {
            if ((left instanceof Double) && (right instanceof Double)) {
                if (operator instanceof Multiplication) {
                    return Double.valueOf(((Number) left).doubleValue() * ((Number) right).doubleValue());
                }
                if (operator instanceof Division) {
                    // The test is == 0.0, so -0.0 is rejected too, while a NaN divisor passes and
                    // yields NaN.
                    if (((Number) right).doubleValue() == 0.0d) {
                        EvaluationErrors.throwEvaluationError(null, left + " / " + right, "Division by zero is not supported.");
                        // throw null runs only if the error helper returns, and it ends the branch
                        // without a value.
                        throw null;
                    }
                    return Double.valueOf(((Number) left).doubleValue() / ((Number) right).doubleValue());
                }
                if (operator instanceof Modulo) {
                    if (((Number) right).doubleValue() == 0.0d) {
                        EvaluationErrors.throwEvaluationError(null, left + " % " + right, "Division by zero is not supported.");
                        throw null;
                    }
                    return Double.valueOf(((Number) left).doubleValue() % ((Number) right).doubleValue());
                }
                // A FactorOperator other than Multiplication, Division or Modulo lands here.
                throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
            }
            EvaluationErrors.throwIncompatibleOperands(operator, left, right);
            throw null;
        }
        if (operator instanceof Multiplication) {
            // The product is computed with wraparound first and checked afterwards.
            long longValue = ((Number) left).longValue() * ((Number) right).longValue();
            long longValue2 = Math.abs(((Number) left).longValue());
            long longValue3 = Math.abs(((Number) right).longValue());
            // A zero right operand skips the quotient check; Long.MIN_VALUE * -1 always overflows.
            if (((longValue2 | longValue3) >>> 31) == 0 || ((Intrinsics.areEqual(right, 0L) || longValue / ((Number) right).longValue() == ((Number) left).longValue()) && !(Intrinsics.areEqual(left, Long.MIN_VALUE) && Intrinsics.areEqual(right, -1L)))) {
                return Long.valueOf(longValue);
            }
            throw new IntegerOverflowException(left + " * " + right);
        }
        if (operator instanceof Division) {
            if (Intrinsics.areEqual(right, 0L)) {
                EvaluationErrors.throwEvaluationError(null, left + " / " + right, "Division by zero is not supported.");
                throw null;
            }
            // Java long division returns MIN_VALUE for MIN_VALUE / -1 instead of failing, so the
            // pair is rejected here.
            if (Intrinsics.areEqual(left, Long.MIN_VALUE) && Intrinsics.areEqual(right, -1L)) {
                throw new IntegerOverflowException(left + " / " + right);
            }
            return Long.valueOf(((Number) left).longValue() / ((Number) right).longValue());
        }
        if (!(operator instanceof Modulo)) {
            throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
        }
        if (Intrinsics.areEqual(right, 0L)) {
            EvaluationErrors.throwEvaluationError(null, left + " % " + right, "Division by zero is not supported.");
            throw null;
        }
        // No overflow test is needed, because MIN_VALUE % -1 is 0. The sign follows left, as in -7
        // % 3 = -1.
        return Long.valueOf(((Number) left).longValue() % ((Number) right).longValue());
    }

    public static Object applyAdditive(SumOperator operator, Object left, Object right) {
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        boolean isStringPair = (left instanceof String) && (right instanceof String);
        if (!isStringPair) {
            boolean isLongPair = (left instanceof Long) && (right instanceof Long);
            if (!isLongPair) {
                // Double addition and subtraction are unchecked and may return infinities.
                if ((left instanceof Double) && (right instanceof Double)) {
                    if (operator instanceof Plus) {
                        return Double.valueOf(((Number) left).doubleValue() + ((Number) right).doubleValue());
                    }
                    if (operator instanceof Minus) {
                        return Double.valueOf(((Number) left).doubleValue() - ((Number) right).doubleValue());
                    }
                    throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
                }
                EvaluationErrors.throwIncompatibleOperands(operator, left, right);
                throw null;
            }
            if (operator instanceof Plus) {
                long longValue = ((Number) left).longValue() + ((Number) right).longValue();
                // Overflow flips the result's sign away from both operands, which makes both XORs
                // negative. For example, Long.MAX_VALUE + 1 wraps to MIN_VALUE and throws.
                if (((((Number) left).longValue() ^ longValue) & (((Number) right).longValue() ^ longValue)) >= 0) {
                    return Long.valueOf(longValue);
                }
                throw new IntegerOverflowException(left + " + " + right);
            }
            if (!(operator instanceof Minus)) {
                throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
            }
            long longValue2 = ((Number) left).longValue() - ((Number) right).longValue();
            // Subtraction overflows only when the operands differ in sign and the result's sign
            // differs from left. For example, MIN_VALUE - 1 wraps to MAX_VALUE and throws.
            if (((((Number) right).longValue() ^ ((Number) left).longValue()) & (((Number) left).longValue() ^ longValue2)) >= 0) {
                return Long.valueOf(longValue2);
            }
            throw new IntegerOverflowException(left + " - " + right);
        }
        // Two Strings are concatenated, so "ab" + "c" gives "abc"; Minus on Strings is rejected as
        // incompatible.
        if (operator instanceof Plus) {
            return "" + left + right;
        }
        EvaluationErrors.throwIncompatibleOperands(operator, left, right);
        throw null;
    }
}
