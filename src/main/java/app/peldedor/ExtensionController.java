/*
 * Fans each stage of div extension handling (preprocess, beforeBindView, bindView and unbindView)
 * out to a fixed list of ExtensionHandler instances. Each stage first returns early unless the div
 * declares at least one extension and the list is not empty. It then calls that stage on every
 * handler whose matches accepts the div, in list order, so several handlers can act on one div.
 */
package app.peldedor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.lazy.Div;

import app.divview.DivView;

import app.expressions.ExpressionResolver;

import java.util.Collection;
import java.util.List;

public final class ExtensionController {
    public final List bindings;

    public ExtensionController(List<? extends ExtensionHandler> list) {
        // The list is stored as given; handlers added to it later take part in every stage.
        this.bindings = list;
    }

    /**
     * Only view and div are checked here; divView and resolver are passed to the handlers
     * unchecked.
     */
    public final void beforeBindView(DivView divView, ExpressionResolver expressionResolver, View view, Div div) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(div, "div");
        if (!hasExtensions(div)) {
            return;
        }
        for (ExtensionHandler extensionHandler : (List<ExtensionHandler>) this.bindings) {
            if (extensionHandler.matches(div)) {
                extensionHandler.beforeBindView(divView, expressionResolver, view, div);
            }
        }
    }

    /**
     * Unlike beforeBindView, this stage also requires a non-null resolver.
     */
    public final void bindView(DivView divView, ExpressionResolver expressionResolver, View view, Div div) {
        Intrinsics.checkNotNullParameter(expressionResolver, "resolver");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(div, "div");
        if (!hasExtensions(div)) {
            return;
        }
        for (ExtensionHandler extensionHandler : (List<ExtensionHandler>) this.bindings) {
            if (extensionHandler.matches(div)) {
                extensionHandler.bindView(divView, expressionResolver, view, div);
            }
        }
    }

    /**
     * A null or empty extensions collection, or an empty handler list, gives false, so handlers
     * are never asked about divs without extensions.
     */
    public final boolean hasExtensions(Div div) {
        Collection extensions = div.getExtensions();
        if (extensions == null || extensions.isEmpty() || this.bindings.isEmpty()) {
            return false;
        }
        return true;
    }

    public final void preprocess(Div div, ExpressionResolver expressionResolver) {
        Intrinsics.checkNotNullParameter(div, "div");
        Intrinsics.checkNotNullParameter(expressionResolver, "resolver");
        if (!hasExtensions(div)) {
            return;
        }
        for (ExtensionHandler extensionHandler : (List<ExtensionHandler>) this.bindings) {
            if (extensionHandler.matches(div)) {
                extensionHandler.preprocess(div, expressionResolver);
            }
        }
    }

    /**
     * matches is asked again at unbind, so a handler gets unbindView only if it matches the div at
     * that moment.
     */
    public final void unbindView(DivView divView, ExpressionResolver expressionResolver, View view, Div div) {
        Intrinsics.checkNotNullParameter(divView, "divView");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(div, "div");
        if (!hasExtensions(div)) {
            return;
        }
        for (ExtensionHandler extensionHandler : (List<ExtensionHandler>) this.bindings) {
            if (extensionHandler.matches(div)) {
                extensionHandler.unbindView(divView, expressionResolver, view, div);
            }
        }
    }
}
