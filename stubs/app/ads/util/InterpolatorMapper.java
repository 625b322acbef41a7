// Stand-in for DivKit's interpolator mapping (DivKit isn't in the build), under the name LayoutUtils
// uses: each kind as an Android interpolator (the CSS timing curves, and an overshoot for spring).
package app.ads.util;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

import app.lazy.DivInterpolator;

public final class InterpolatorMapper {
    private InterpolatorMapper() {
    }

    public static TimeInterpolator toInterpolator(DivInterpolator kind) {
        switch (kind) {
            case LINEAR:
                return new LinearInterpolator();
            case EASE_IN:
                return new PathInterpolator(0.42f, 0f, 1f, 1f);
            case EASE_OUT:
                return new PathInterpolator(0f, 0f, 0.58f, 1f);
            case EASE_IN_OUT:
                return new PathInterpolator(0.42f, 0f, 0.58f, 1f);
            case SPRING:
                return new OvershootInterpolator();
            default:
                return new PathInterpolator(0.25f, 0.1f, 0.25f, 1f);
        }
    }
}
