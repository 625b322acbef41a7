// Stand-in for DivKit's binding context (DivKit isn't in the build) under the name LayoutUtils uses:
// the runtime store and the resolver the div's expressions are evaluated with.
package divview;

import expressions.ExpressionBinding;
import resolvers.ExpressionResolver;

public final class ActionContext {
    public final ExpressionBinding binding;
    public final ExpressionResolver resolver;

    public ActionContext(ExpressionBinding binding, ExpressionResolver resolver) {
        this.binding = binding;
        this.resolver = resolver;
    }

    public ActionContext withResolver(ExpressionResolver resolver) {
        return resolver == this.resolver ? this : new ActionContext(binding, resolver);
    }
}
