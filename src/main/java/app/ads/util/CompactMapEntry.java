/*
 * A Map.Entry over an ArrayStore slot that keeps its key fixed and treats its index only as a
 * hint. Reads and writes go to owner.backingMap() whenever that returns a map. Otherwise
 * refreshIndex re-finds the key in the owner's parallel keys and values arrays before each access,
 * with -1 meaning the key is gone.
 */
package app.ads.util;

import com.google.android.gms.internal.ads.tv0;

import java.util.Map;

/**
 * Indexed entry view for {@link ArrayStore}.
 * <p>
 * The entry keeps the original key, refreshes the backing index lazily and
 * resolves the current value from the owning map.
 * </p>
 */
public final class CompactMapEntry extends BaseMapEntry {
    /**
     * The index can go stale when the owner shifts entries; -1 means absent.
     */
    public int index;
    public final Object key;
    public final ArrayStore owner;

    public CompactMapEntry(ArrayStore store, int i) {
        this.owner = store;
        Object[] keys = store.keys;
        // getClass doubles as a null check, throwing NullPointerException if the keys array is
        // null.
        keys.getClass();
        this.key = keys[i];
        this.index = i;
    }

    public final void refreshIndex() {
        int i = this.index;
        Object currentKey = this.key;
        // An index of -1, or one past the owner's size, is looked up again by key.
        if (i == -1 || i >= this.owner.size()) {
            Object notFound = ArrayStore.ABSENT;
            this.index = this.owner.indexOf(currentKey);
            return;
        }
        Object[] keys = this.owner.keys;
        keys.getClass();
        // The stored index is kept when tv0.m0 returns true for this key and the key in that slot;
        // otherwise it is looked up again.
        if (tv0.m0(currentKey, keys[this.index])) {
            return;
        }
        Object notFound2 = ArrayStore.ABSENT;
        this.index = this.owner.indexOf(currentKey);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map backingMap = this.owner.backingMap();
        if (backingMap != null) {
            return backingMap.get(this.key);
        }
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        Object[] values = this.owner.values;
        values.getClass();
        return values[i];
    }

    @Override
    public final Object setValue(Object value) {
        Map backingMap = this.owner.backingMap();
        if (backingMap != null) {
            return backingMap.put(this.key, value);
        }
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            // A missing key is put back into the owner; index stays -1 until the next refresh
            // finds it.
            this.owner.put(this.key, value);
            return null;
        }
        Object[] values = this.owner.values;
        values.getClass();
        Object previous = values[i];
        Object[] values2 = this.owner.values;
        values2.getClass();
        values2[this.index] = value;
        return previous;
    }
}
