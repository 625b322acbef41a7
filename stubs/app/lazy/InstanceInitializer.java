// Stand-in for a registry initializer R8 left under this name: makes the bank's "instance" entry for an index.
package app.lazy;

import app.common.Lazy;

import kotlin.jvm.functions.Function0;

public final class InstanceInitializer implements Function0<Object> {
    private final Object owner;
    private final int index;

    public InstanceInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return Lazy.slot(owner, "instance", index).getValue();
    }
}
