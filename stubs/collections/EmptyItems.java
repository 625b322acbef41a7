// Stand-in name for Kotlin's EmptyList (kotlin-stdlib, served): INSTANCE is its empty list.
package collections;

import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
