// Stand-in for Firebase components' dependency graph key under the name used: a type, and whether
// it is provided as a set member.
package components;

import java.util.Objects;

public final class DependencyKey {
    private final QualifiedType type;
    private final boolean isSet;

    public DependencyKey(QualifiedType type, boolean isSet) {
        this.type = type;
        this.isSet = isSet;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DependencyKey && ((DependencyKey) o).type.equals(type) && ((DependencyKey) o).isSet == isSet;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, isSet);
    }
}
