// Stand-in for Firebase components' constant-value factory (an R8-merged lambda) under the name
// LayoutUtils uses: it hands out the value it was built with.
package components;

import container.ComponentContainer;

public final class ErrorLogListener implements ComponentFactory {
    private final int kind;
    private final Object value;

    public ErrorLogListener(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
