// Stand-in for DivKit's expression runtime (DivKit isn't in the build) under the name LayoutUtils
// uses: the resolver that a bound path evaluates with.
package bindings;

import resolvers.ExpressionResolver;

public final class BindingResult {
    public final ExpressionResolver resolver;

    public BindingResult(ExpressionResolver resolver) {
        this.resolver = resolver;
    }
}
