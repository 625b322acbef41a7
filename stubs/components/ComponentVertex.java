// Stand-in for Firebase components' dependency graph node under the name used: a component with
// the nodes it depends on and the nodes that depend on it.
package components;

import java.util.HashSet;

public final class ComponentVertex {
    public final ComponentSpec component;
    public final HashSet<ComponentVertex> dependencies = new HashSet<>();
    public final HashSet<ComponentVertex> dependents = new HashSet<>();

    public ComponentVertex(ComponentSpec component) {
        this.component = component;
    }
}
