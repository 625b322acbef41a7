// Stand-in name for Kotlin's Intrinsics.checkNotNullParameter (kotlin-stdlib, served), as
// ItemClickListener calls it; z is its throwUninitializedPropertyAccessException (the fragment's
// list refreshers).
package app.chain;

import kotlin.jvm.internal.Intrinsics;

public final class m6_2 {
    private m6_2() {
    }

    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void z(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
