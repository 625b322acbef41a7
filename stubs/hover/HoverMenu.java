// Stand-in for DivKit's overflow menu (DivKit isn't in the build), as far as ClickRouter reads it:
// its action context, items and action runner.
package hover;

import action.ActionContext;

import app.hover.HoverActionRunner;

import java.util.List;

import util.MenuSource;

public class HoverMenu implements MenuSource {
    public final ActionContext actionContext;
    public final List items;
    public final HoverActionRunner runner;

    public HoverMenu(ActionContext actionContext, List items, HoverActionRunner runner) {
        this.actionContext = actionContext;
        this.items = items;
        this.runner = runner;
    }
}
