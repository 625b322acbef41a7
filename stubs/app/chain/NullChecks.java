// Stand-in for Kotlin's Intrinsics.checkNotNullParameter under the name R8 left.
package app.chain;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
