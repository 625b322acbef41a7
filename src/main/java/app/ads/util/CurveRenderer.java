/*
 * Subclasses add a curve to the caller's Path, given a length and a position.
 */
package app.ads.util;

import android.graphics.Path;

public abstract class CurveRenderer {

    public abstract void drawCurve(float length, float position, Path path);
}
