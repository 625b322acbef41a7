// Stand-in for DivKit's ExpressionResolver under the name R8 left (DivKit isn't in the build); it joins
// the two ExpressionResolver stand-ins that other files name.
package ve;

public interface h_2 extends app.expressions.ExpressionResolver, expression.ExpressionResolver {
}
