// Stand-in for a Kotlin () -> T producer under the name R8 left.
package androidx.fragment.app;

public interface d1_2 extends kotlin.jvm.functions.Function0<Object> {
}
