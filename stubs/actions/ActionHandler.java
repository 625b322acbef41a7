// Stand-in for DivKit's action handler (DivKit isn't in the build): handles one action; true when
// handled.
package actions;

import app.expressions.ExpressionResolver;

public interface ActionHandler {
    boolean handleAction(Object action, ExpressionResolver resolver);
}
