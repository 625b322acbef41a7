/*
 * Abstract size and text-line contract: subclasses supply display metrics, width, height and line
 * settings, while minimum width and height default to 0.
 */
package app.ads.util;

import android.util.DisplayMetrics;

import app.chain.Intrinsics;
import app.lazy.SizeUnit;

public abstract class DivSizeResolver {

    public abstract DisplayMetrics getDisplayMetrics();

    public abstract int getWidth();

    public abstract int getHeight();

    public int getMinimumWidth() {
        return 0;
    }

    public int getMinimumHeight() {
        return 0;
    }

    public abstract void setMaxLines(int lines);

    public abstract void setMinLines(int lines);

    public abstract void setWrapping(boolean wrapping);

    /**
     * Beyond rejecting a null sizeUnit, the base version does nothing.
     */
    public void setSize(int size, SizeUnit sizeUnit, boolean enabled) {
        Intrinsics.checkNotNullParameter(sizeUnit, "sizeUnit");
    }
}
