// Stand-in for DivKit's action context (DivKit isn't in the build), as far as HoverListener names it
// and ClickRouter reads it: its action handler and expression resolver.
package action;

import actions.ActionHandler;

import app.expressions.ExpressionResolver;

public class ActionContext {
    public ActionHandler handler;
    public ExpressionResolver resolver;
}
