// Stand-in for Guava's ImmutableList under the name R8 left: a read-only list.
package app.ads.util;

import java.util.List;

public interface ItemList extends List<Object> {
}
