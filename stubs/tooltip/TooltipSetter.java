// Stand-in for appcompat's TooltipCompat API 26 path under the name R8 left: the platform tooltip.
package tooltip;

import android.view.View;

public final class TooltipSetter {
    private TooltipSetter() {
    }

    public static void setTooltip(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
