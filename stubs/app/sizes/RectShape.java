// Stand-in for DivKit's rounded-rectangle indicator size (DivKit isn't in the build).
package app.sizes;

import app.ads.util.CircleMetrics;

public class RectShape extends CircleMetrics {
    public final float width;
    public final float height;

    public RectShape(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
