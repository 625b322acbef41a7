// Stand-in name for Kotlin's collection helpers (kotlin-stdlib, served), as ContactInfo calls them:
// ArraysKt.joinToString with its default arguments and CollectionsKt.collectionSizeOrDefault.
package collections;

import kotlin.collections.ArraysKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static String joinToString$default(Object[] items, CharSequence separator, Object unused, int mask) {
        return ArraysKt.joinToString(items, separator, "", "", -1, "...", null);
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof java.util.Collection ? ((java.util.Collection) items).size() : fallback;
    }
}
