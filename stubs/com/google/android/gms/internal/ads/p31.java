// Stand-in for Guava's CompactHashMap.Itr under the name R8 left: walks the store's positions and
// hands each to b(index) for the key, entry or value there.
package com.google.android.gms.internal.ads;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class p31 implements Iterator<Object> {
    private final Map<?, ?> store;
    private int next;
    private int last = -1;

    protected p31(Map<?, ?> store) {
        this.store = store;
    }

    public abstract Object b(int index);

    @Override
    public boolean hasNext() {
        return next < store.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next++;
        return b(last);
    }
}
