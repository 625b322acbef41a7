// Stand-in for the registry factories R8 left under this name: each makes a lazy slot of the bank.
package app.lazy;

import app.common.Lazy;

public final class LazySlots {
    private LazySlots() {
    }

    public static Lazy bindingSlot(Object owner, int index) {
        return Lazy.slot(owner, "bindingSlot", index);
    }

    public static Lazy moduleSlot(Object owner, int index) {
        return Lazy.slot(owner, "moduleSlot", index);
    }

    public static Lazy sourceSlot(Object owner, int index) {
        return Lazy.slot(owner, "sourceSlot", index);
    }
}
