// Stand-in for DivKit's focus helper (DivKit isn't in the build): readies a view of a div to take focus.
package app.ads.util;

import android.view.View;

import app.divitem.DivStateTracker;

public final class FocusUtils {
    private FocusUtils() {
    }

    public static void prepareFocus(View view, DivStateTracker divView) {
        view.setFocusableInTouchMode(true);
    }
}
