// Stand-in for DivKit's ExpressionResolver under another name used (DivKit isn't in the build); see ve.h_2.
package expressions;

public interface ExpressionResolver extends ve.h_2 {
}
