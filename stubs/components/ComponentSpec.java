// Stand-in for Firebase components' Component under the name used: the types it provides, its
// dependencies and its kind (0 a plain component, else a set member).
package components;

import java.util.Set;

public final class ComponentSpec {
    public final Set<QualifiedType> providedTypes;
    public final Set<DependencySpec> dependencies;
    public final int type;

    public ComponentSpec(Set<QualifiedType> providedTypes, Set<DependencySpec> dependencies, int type) {
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Component<" + providedTypes + ">";
    }
}
