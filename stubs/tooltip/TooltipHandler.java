// Stand-in for appcompat's TooltipCompatHandler (below API 26) under the name R8 left: a view's
// tooltip handler, the one waiting to show and the one shown; it hands the tooltip on to appcompat's
// TooltipCompat.
package tooltip;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public final class TooltipHandler {
    public static TooltipHandler pendingHandler;
    public static TooltipHandler activeHandler;

    public final View anchor;

    public TooltipHandler(View anchor, CharSequence text) {
        this.anchor = anchor;
        TooltipCompat.setTooltipText(anchor, text);
    }

    public static void setPendingHandler(TooltipHandler handler) {
        pendingHandler = handler;
    }

    public void hide() {
        if (activeHandler == this) {
            activeHandler = null;
        }
        TooltipCompat.setTooltipText(anchor, null);
    }
}
