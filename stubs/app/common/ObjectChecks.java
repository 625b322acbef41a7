// Stand-in for the null check and read-only copy R8 outlined under this name.
package app.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static void checkInstance(Object value) {
        Objects.requireNonNull(value);
    }

    public static <K, V> Map<K, V> readOnlyMap(Map<K, V> map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }
}
