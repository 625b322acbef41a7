// Stand-in for Firebase's context-reading version factory (an R8-merged lambda) under the name
// LayoutUtils uses: it reads the version from the container's Context with the provider.
package descriptors;

import android.content.Context;

import components.ComponentFactory;
import container.ComponentContainer;

public final class ContextComponentFactory implements ComponentFactory {
    private final int kind;
    private final ContextProvider provider;
    private final String tag;

    public ContextComponentFactory(int kind, ContextProvider provider, String tag) {
        this.kind = kind;
        this.provider = provider;
        this.tag = tag;
    }

    @Override
    public Object create(ComponentContainer container) {
        return new ComponentDescriptor(tag, provider.extract((Context) container.get(Context.class)));
    }
}
