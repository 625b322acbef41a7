package app.ads.util;

import app.shape.PathBuilder;

import com.google.android.gms.internal.ads.r41;
import com.google.android.gms.internal.ads.v41;

public abstract class CurveRenderer {

    public abstract void drawCurve(float length, float position, PathBuilder path);

    /**
     * Creates a new wrapper on every call; nothing is cached.
     */
    public static r41 wrap(v41 source) {
        return new r41(source);
    }
}
