// Stand-in for DivKit's size conversion (DivKit isn't in the build): a dp size to whole pixels.
package app.ads.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.lazy.SizeValue;
import expressions.ExpressionResolver;

public final class SizeConverter {
    private SizeConverter() {
    }

    public static int toPixels(SizeValue size, DisplayMetrics metrics, ExpressionResolver resolver) {
        float dp = ((Number) size.value.evaluate(resolver)).floatValue();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
