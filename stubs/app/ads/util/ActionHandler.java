// Stand-in for Guava's Objects.equal, which R8 outlined under this name for the compact hash table.
package app.ads.util;

import java.util.Objects;

final class ActionHandler {
    private ActionHandler() {
    }

    static boolean equalKeys(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
