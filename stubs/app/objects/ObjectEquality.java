// Stand-in for Guava's Objects.equal under the name R8 left.
package app.objects;

import java.util.Objects;

public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
