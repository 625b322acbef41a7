// Stand-in for Firebase components' Component under the name LayoutUtils' component builders use:
// its spec (provided types, dependencies, kind) and the factory that makes its instance.
package components;

import app.util.ComponentBuilderHelper;

public final class ComponentBuilder {
    public final ComponentSpec spec;
    public final ComponentFactory factory;

    public ComponentBuilder(ComponentSpec spec, ComponentFactory factory) {
        this.spec = spec;
        this.factory = factory;
    }

    public static ComponentBuilderHelper builder(Class<?> type) {
        return new ComponentBuilderHelper(type);
    }
}
