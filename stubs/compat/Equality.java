// Stand-in for Guava's Objects.equal under the name R8 left.
package compat;

import java.util.Objects;

public final class Equality {
    private Equality() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
