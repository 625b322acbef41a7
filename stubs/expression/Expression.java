// Stand-in for DivKit's Expression (DivKit isn't in the build), as far as app.ads.util.CommonUtils
// uses it: its value under a resolver, and a subscription to its changes.
package expression;

import app.ads2.UnitCallbackAdapter;

public interface Expression {
    Object evaluate(ExpressionResolver resolver);

    AutoCloseable observe(ExpressionResolver resolver, UnitCallbackAdapter callback);
}
