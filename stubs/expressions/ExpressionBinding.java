// Stand-in for DivKit's runtime store (DivKit isn't in the build) under the name LayoutUtils uses:
// each path keeps the runtime made for it first, with the resolver it was first bound with.
package expressions;

import java.util.HashMap;
import java.util.Map;

import app.lazy.DivBase;
import bindings.BindingResult;
import resolvers.ExpressionResolver;

public class ExpressionBinding {
    private final Map<String, BindingResult> results = new HashMap<>();

    public BindingResult bind(String path, DivBase div, ExpressionResolver resolver, Object parent) {
        if (resolver == null) {
            return results.get(path);
        }
        return results.computeIfAbsent(path, key -> new BindingResult(resolver));
    }

    // Kotlin's default-argument bridge: bit 8 leaves parent out.
    public static BindingResult bind$default(ExpressionBinding binding, String path, DivBase div,
            ExpressionResolver resolver, Object parent, int mask) {
        return binding.bind(path, div, resolver, (mask & 8) != 0 ? null : parent);
    }
}
