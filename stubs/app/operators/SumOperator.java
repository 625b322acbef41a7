// Stand-in for a DivKit expression operator kind (DivKit isn't in the build).
package app.operators;

public interface SumOperator {
}
