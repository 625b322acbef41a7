// Stand-in for DivKit's "a8" operator token (DivKit isn't in the build).
package app.operators;

public final class Multiplication implements FactorOperator {
    public static final Multiplication INSTANCE = new Multiplication();

    @Override
    public String toString() {
        return "a8";
    }
}
