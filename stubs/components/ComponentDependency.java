// Stand-in for Firebase components' Dependency factory under the name LayoutUtils uses; of(type) is a
// required direct dependency (kind 1, injection 0) held as a DependencySpec.
package components;

public final class ComponentDependency {
    public final DependencySpec spec;

    private ComponentDependency(DependencySpec spec) {
        this.spec = spec;
    }

    public static ComponentDependency of(Class<?> type) {
        return new ComponentDependency(new DependencySpec(new QualifiedType(null, type), 1, 0));
    }
}
