// Stand-in under the name the first commit's files use for kotlin.jvm.internal.Intrinsics (e areEqual, f checkNotNull,
// h checkNotNullExpressionValue, i checkNotNullParameter, z throwUninitializedPropertyAccessException); each hands on to it.
package app.chain;

public final class m6_2 {
    private m6_2() {
    }

    public static boolean e(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static void f(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void h(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void i(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void z(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
