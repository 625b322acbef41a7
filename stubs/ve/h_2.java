// Stand-in for DivKit's ExpressionResolver under the name R8 left (DivKit isn't in the build); it joins
// the two ExpressionResolver stand-ins that other files name. Expr is the expression form its div
// fields take (evaluated with a resolver), as DispatchLambda and ActionHandler read them.
package ve;

public interface h_2 extends app.expressions.ExpressionResolver, expression.ExpressionResolver {
    interface Expr<T> {
        T a(h_2 resolver);
    }
}
