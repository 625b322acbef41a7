// Stand-in for kotlinx-serialization's EmptySerializersModule under the name R8 left (a).
package wg;

import java.util.Collections;

public final class b_2 {
    public static final a_2 a = new a_2(Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap(),
            Collections.emptyMap(), Collections.emptyMap());

    private b_2() {
    }
}
