// Stand-in for Guava's CompactHashMap under the name R8 left: keys and values in parallel arrays,
// in insertion order; its entries are CompactMapEntry views and its iterators ValueAccessors.
package app.ads.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ArrayStore extends AbstractMap<Object, Object> {
    /** What a lookup answers for a key that isn't there. */
    public static final Object ABSENT = new Object();

    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    private int size;

    /** The map the store moved its entries to, if any; this one keeps them itself. */
    public Map<Object, Object> backingMap() {
        return null;
    }

    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object get(Object key) {
        int i = indexOf(key);
        return i == -1 ? null : values[i];
    }

    @Override
    public Object put(Object key, Object value) {
        int i = indexOf(key);
        if (i != -1) {
            Object previous = values[i];
            values[i] = value;
            return previous;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int i = indexOf(key);
        if (i == -1) {
            return null;
        }
        Object previous = values[i];
        System.arraycopy(keys, i + 1, keys, i, size - i - 1);
        System.arraycopy(values, i + 1, values, i, size - i - 1);
        size--;
        keys[size] = null;
        values[size] = null;
        return previous;
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return new AbstractSet<Entry<Object, Object>>() {
            @Override
            @SuppressWarnings("unchecked")
            public Iterator<Entry<Object, Object>> iterator() {
                return (Iterator<Entry<Object, Object>>) (Iterator<?>) new ValueAccessor(ArrayStore.this, 1);
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
