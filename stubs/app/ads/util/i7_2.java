// Stand-in under the name the first commit's files use for kotlin.LazyKt (w is lazy(initializer));
// it hands on to LazyKt.lazy.
package app.ads.util;

import kf.k_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class i7_2 {
    private i7_2() {
    }

    public static k_2 w(Function0 initializer) {
        Lazy lazy = LazyKt.lazy(initializer);
        return new k_2() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
