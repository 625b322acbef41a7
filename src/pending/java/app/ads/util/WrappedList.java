/*
 * List view over one key's values in an AdState multimap, built on h31. Each operation except
 * addAll calls c() first and then works through d cast to List. modCount on the parent multimap
 * tracks size changes: adds raise it by the number of elements gained, remove lowers it by one,
 * and set leaves it unchanged. b() runs when an empty list gains elements, and g() runs after a
 * removal.
 */
package app.ads.util;

import com.google.android.gms.internal.ads.h31;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedList extends h31 implements List {
    /**
     * Kept with its AdState type so the list can update its modCount directly.
     */
    public final AdState parentMultimap;

    public WrappedList(AdState multimap, Object key, List delegate, h31 ancestor)
    {
        super(multimap, key, delegate, ancestor);
        this.parentMultimap = multimap;
    }

    @Override
    public final void add(int index, Object element) {
        c();
        // Emptiness is sampled before inserting, because afterwards the list is never empty.
        boolean wasEmpty = d.isEmpty();
        ((List) d).add(index, element);
        parentMultimap.modCount++;
        if (wasEmpty) {
            b();
        }
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        // An empty collection returns false at once, with modCount and b() untouched.
        if (collection.isEmpty()) {
            return false;
        }

        int oldSize = size();
        boolean changed = ((List) d).addAll(index, collection);
        if (changed) {
            int newSize = d.size();
            // modCount grows by the number of elements actually added; for example, going from 2
            // to 5 elements adds 3.
            parentMultimap.modCount += newSize - oldSize;
            // As in add, b() runs only when the list was empty before the call.
            if (oldSize == 0) {
                b();
            }
        }
        return changed;
    }

    @Override
    public final Object get(int index) {
        c();
        return ((List) d).get(index);
    }

    @Override
    public final int indexOf(Object companion) {
        c();
        return ((List) d).indexOf(companion);
    }

    @Override
    public final int lastIndexOf(Object companion) {
        c();
        return ((List) d).lastIndexOf(companion);
    }

    @Override
    public final ListIterator listIterator() {
        c();
        return new ListIteratorWrapper(this);
    }

    @Override
    public final Object remove(int index) {
        c();
        List<Object> list = (List<Object>) d;

        Object result = list.remove(index);
        // One element is removed, so modCount drops by one, and g() follows the removal.
        parentMultimap.modCount--;
        g();

        return result;
    }

    @Override
    public final Object set(int index, Object element) {
        c();
        // set does not change the size, so modCount is not touched.
        return ((List<Object>) d).set(index, element);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        c();
        List subList = ((List) d).subList(fromIndex, toIndex);
        // The new wrapper is given f as its ancestor, or this when f is null.
        h31 ancestor = f == null ? this : f;
        WrappedList wrappedList;
        AdState multimap = parentMultimap;
        Object key = c;
        // RandomAccess sub-lists are wrapped in RandomAccessWrapper and all others in a plain
        // WrappedList. Both share the parent multimap and the key c.
        if (subList instanceof RandomAccess) {
            RandomAccessWrapper randomAccessList;
            randomAccessList = new RandomAccessWrapper(multimap, key, subList, ancestor);
            wrappedList = randomAccessList;
        } else {
            WrappedList plainList;
            plainList = new WrappedList(multimap, key, subList, ancestor);
            wrappedList = plainList;
        }
        return wrappedList;
    }

    @Override
    public final ListIterator listIterator(int index) {
        c();
        // Like the no-argument form, this wraps this list in a ListIteratorWrapper, and it also
        // passes the start index.
        return new ListIteratorWrapper(this, index);
    }
}
