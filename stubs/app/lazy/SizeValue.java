// Stand-in for DivKit's dimension value (DivKit isn't in the build): an expression for a size in dp.
package app.lazy;

import expression.Expression;

public final class SizeValue {
    public final Expression value;

    public SizeValue(Expression value) {
        this.value = value;
    }
}
