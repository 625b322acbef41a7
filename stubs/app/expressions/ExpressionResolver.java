// Stand-in for DivKit's ExpressionResolver (DivKit isn't in the build), as far as app/peldedor names it.
package app.expressions;

public interface ExpressionResolver {
}
