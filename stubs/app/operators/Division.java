// Stand-in for DivKit's "/" operator token (DivKit isn't in the build).
package app.operators;

public final class Division implements FactorOperator {
    public static final Division INSTANCE = new Division();

    @Override
    public String toString() {
        return "/";
    }
}
