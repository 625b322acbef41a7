// Stand-in for Firebase components' ComponentContainer (the set of registrations of a type) under the name used.
package container;

import java.util.Set;

public interface ComponentContainer {
    Set setOf(Class<?> type);
}
