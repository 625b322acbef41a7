// Stand-in for DivKit's overflow-menu item (DivKit isn't in the build): its text, evaluated with a
// resolver, and its action.
package lazy;

import app.expressions.ExpressionResolver;

public class HoverItem {
    public final Text text;
    public final Object action;

    public HoverItem(Text text, Object action) {
        this.text = text;
        this.action = action;
    }

    public interface Text {
        Object evaluate(ExpressionResolver resolver);
    }
}
