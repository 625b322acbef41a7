// Stand-in for DivKit's ExpressionResolver under another name LayoutUtils uses (DivKit isn't in the build); see ve.h_2.
package resolvers;

public interface ExpressionResolver extends ve.h_2 {
}
