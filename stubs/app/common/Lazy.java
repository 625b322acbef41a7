// Stand-in for the lazy entries of the R8-merged registry that app.lazy.LazyPropertyBank holds (its
// owner library isn't in the build): a value made on first access by its initializer.
package app.common;

import kotlin.jvm.functions.Function0;

public final class Lazy implements kotlin.Lazy<Object> {
    private Function0<?> initializer;
    private Object value;

    public Lazy(Function0<?> initializer) {
        this.initializer = initializer;
    }

    /** An entry named by the factory that made it and its index, made on first access. */
    public static Lazy slot(Object owner, String factory, int index) {
        return new Lazy(() -> new SlotEntry(owner, factory, index));
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initializer == null;
    }

    /** What a slot holds: its owner, the factory letter and the index it was asked for with. */
    public static final class SlotEntry {
        public final Object owner;
        public final String factory;
        public final int index;

        SlotEntry(Object owner, String factory, int index) {
            this.owner = owner;
            this.factory = factory;
            this.index = index;
        }
    }
}
