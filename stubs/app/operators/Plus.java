// Stand-in for DivKit's "+" operator token (DivKit isn't in the build).
package app.operators;

public final class Plus implements SumOperator {
    public static final Plus INSTANCE = new Plus();

    @Override
    public String toString() {
        return "+";
    }
}
