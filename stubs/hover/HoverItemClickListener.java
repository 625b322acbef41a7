// Stand-in for DivKit's overflow-menu item listener (DivKit isn't in the build): a click on the
// item hands its action to the action handler.
package hover;

import android.view.MenuItem;

import actions.ActionHandler;

import app.expressions.ExpressionResolver;
import app.hover.HoverActionRunner;

import lazy.HoverItem;

public class HoverItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final ActionHandler handler;
    public final HoverItem item;
    public final ExpressionResolver resolver;
    public final HoverActionRunner runner;
    public final int position;

    public HoverItemClickListener(ActionHandler handler, HoverItem item, ExpressionResolver resolver, HoverActionRunner runner, int position) {
        this.handler = handler;
        this.item = item;
        this.resolver = resolver;
        this.runner = runner;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return handler.handleAction(item.action, resolver);
    }
}
