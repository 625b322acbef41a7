// Stand-in for DivKit's "-" operator token (DivKit isn't in the build).
package app.operators;

public final class Minus implements SumOperator {
    public static final Minus INSTANCE = new Minus();

    @Override
    public String toString() {
        return "-";
    }
}
