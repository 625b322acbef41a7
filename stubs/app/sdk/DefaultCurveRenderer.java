// Stand-in for a chart library's default curve renderer under the name LayoutUtils uses: a straight
// segment to the point at (length, position).
package app.sdk;

import android.graphics.Path;

import app.ads.util.CurveRenderer;

public class DefaultCurveRenderer extends CurveRenderer {
    @Override
    public void drawCurve(float length, float position, Path path) {
        path.lineTo(length, position);
    }
}
