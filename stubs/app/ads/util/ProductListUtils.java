// Stand-in under the name the first commit's files use for kotlin.LazyKt; lazy hands on to it.
package app.ads.util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ProductListUtils {
    private ProductListUtils() {
    }

    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
