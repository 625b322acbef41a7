// Stand-in under the name the first commit's files use for kotlin.jvm.internal.Intrinsics (f checkNotNull, i checkNotNullParameter); each member hands on to it.
package app.chain;

public final class m6_2 {
    private m6_2() {
    }

    public static void f(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void i(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
