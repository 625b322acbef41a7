// Stand-in for a chart library's step curve renderer under the name LayoutUtils uses: up to the
// position first, then across to the length.
package app.sdk;

import android.graphics.Path;

import app.ads.util.CurveRenderer;

public class StepCurveRenderer extends CurveRenderer {
    @Override
    public void drawCurve(float length, float position, Path path) {
        path.rLineTo(0f, position);
        path.rLineTo(length, 0f);
    }
}
