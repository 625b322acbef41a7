// Stand-in for Firebase components' ComponentContainer (the set of registrations of a type) under the name used.
package container;

import java.util.Set;

public interface ComponentContainer {
    Set setOf(Class<?> type);

    // The one registration of the type, or null when there is none.
    default Object get(Class<?> type) {
        Set registrations = setOf(type);
        return registrations.isEmpty() ? null : registrations.iterator().next();
    }
}
