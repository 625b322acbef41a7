// Stand-in for DivKit's "%" operator token (DivKit isn't in the build).
package app.operators;

public final class Modulo implements FactorOperator {
    public static final Modulo INSTANCE = new Modulo();

    @Override
    public String toString() {
        return "%";
    }
}
