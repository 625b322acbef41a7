// Stand-in for DivKit's circle indicator size (DivKit isn't in the build).
package app.sizes;

import app.ads.util.CircleMetrics;

public class CircleShape extends CircleMetrics {
    public final float radius;

    public CircleShape(float radius) {
        this.radius = radius;
    }
}
