// Stand-in for Kotlin's LazyKt.lazy as R8 left it under this name: a lazy value of the initializer.
package app.ads.util;

import app.common.Lazy;

import kotlin.jvm.functions.Function0;

public final class ProductListUtils {
    private ProductListUtils() {
    }

    public static Lazy lazy(Function0<?> initializer) {
        return new Lazy(initializer);
    }
}
