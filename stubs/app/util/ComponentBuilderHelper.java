// Stand-in for Firebase components' Component.Builder under the name LayoutUtils uses: the provided
// type, its dependencies, its kind and its factory, built into a ComponentBuilder.
package app.util;

import components.ComponentBuilder;
import components.ComponentDependency;
import components.ComponentFactory;
import components.ComponentSpec;
import components.DependencySpec;
import components.QualifiedType;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentBuilderHelper {
    public int kind;
    public ComponentFactory creator;
    private final QualifiedType provided;
    private final Set<DependencySpec> dependencies = new HashSet<>();

    public ComponentBuilderHelper(Class<?> type) {
        provided = new QualifiedType(null, type);
    }

    public ComponentBuilderHelper addDependency(ComponentDependency dependency) {
        dependencies.add(dependency.spec);
        return this;
    }

    public ComponentBuilder build() {
        return new ComponentBuilder(
            new ComponentSpec(Collections.singleton(provided), dependencies, kind), creator);
    }
}
