// Stand-in for DivKit's Expression under another name LayoutUtils uses (DivKit isn't in the build); see expression.Expression.
package resolvers;

public interface ExpressionValue extends expression.Expression {
}
