// Stand-in name for Kotlin's Intrinsics.checkNotNullParameter (kotlin-stdlib, served), as the
// value types in ui/result call it.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
