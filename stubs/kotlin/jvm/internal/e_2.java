// Stand-in for Kotlin's ClassReference (a KClass over a Java class) under the name R8 left.
package kotlin.jvm.internal;

public final class e_2 {
    public final Class<?> jClass;

    public e_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** ClassReference.simpleName: the class's simple name. */
    public String g() {
        return jClass.getSimpleName();
    }
}
