// Stand-in for a library's smooth ease-in-out interpolator under the name LayoutUtils uses: the
// smoothstep curve 3t^2 - 2t^3.
package interpolators;

import android.animation.TimeInterpolator;

public final class SmoothInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float t) {
        return t * t * (3f - 2f * t);
    }
}
