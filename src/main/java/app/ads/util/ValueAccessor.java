/*
 * Reads element index of an ArrayStore as a key, a value or a fresh CompactMapEntry, depending on
 * the kind fixed at construction.
 */
package app.ads.util;

import com.google.android.gms.internal.ads.p31;

public final class ValueAccessor extends p31 {
    public final int kind;
    public final ArrayStore source;

    public ValueAccessor(ArrayStore arrayStore, int kind) {
        super(arrayStore);
        this.kind = kind;
        this.source = arrayStore;
    }

    // Kind 0 yields keys, kind 1 entries, any other kind values.
    @Override
    public final Object b(int index) {
        int kind = this.kind;
        ArrayStore arrayStore = this.source;
        switch (kind) {
            default: {
                Object[] objectArray = arrayStore.values;
                // getClass() makes a null array fail with NullPointerException before indexing.
                objectArray.getClass();
                return objectArray[index];
            }
            case 1: {
                return new CompactMapEntry(arrayStore, index);
            }
            // Kind 0 leaves the switch and reads from keys below.
            case 0:
        }
        Object[] objectArray = arrayStore.keys;
        objectArray.getClass();
        return objectArray[index];
    }
}
