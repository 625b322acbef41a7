package finder;

import android.graphics.RectF;

/**
 * The scan frame's rectangle, shared by the finder overlay (which lays it out) and the cover view
 * (which draws its corners and scan line). All zero until laid out.
 */
public final class FinderState {
    public static RectF rect = new RectF();

    private FinderState() {
    }
}
