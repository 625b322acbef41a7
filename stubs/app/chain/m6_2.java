// Stand-in for Kotlin's Intrinsics.checkNotNullExpressionValue under the name R8 left.
package app.chain;

public final class m6_2 {
    private m6_2() {
    }

    public static void h(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
