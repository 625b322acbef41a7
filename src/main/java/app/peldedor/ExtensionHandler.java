/*
 * Contract for a handler plugged into ExtensionController: matches decides whether a div concerns
 * it, and the controller calls the other four methods only for divs it matched.
 */
package app.peldedor;

import android.view.View;

import app.lazy.Div;

import app.divview.DivView;

import app.expressions.ExpressionResolver;

public interface ExtensionHandler {
    void beforeBindView(DivView divView, ExpressionResolver expressionResolver, View view, Div div);

    void bindView(DivView divView, ExpressionResolver expressionResolver, View view, Div div);

    boolean matches(Div div);

    void preprocess(Div div, ExpressionResolver expressionResolver);

    void unbindView(DivView divView, ExpressionResolver expressionResolver, View view, Div div);
}
