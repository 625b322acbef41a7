// Stand-in for Guava's AbstractIndexedListIterator under the name R8 left: walks positions 0..size-1
// and asks the subclass for the item at each.
package app.ads.util;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class BaseFragment implements ListIterator<Object> {
    private final int size;
    private int position;

    protected BaseFragment(int size, int position) {
        // An out-of-range position throws IndexOutOfBoundsException, as in Guava, but with this
        // stub's own "position, size" message rather than Guava's checkPositionIndex wording.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("position " + position + ", size " + size);
        }
        this.size = size;
        this.position = position;
    }

    public abstract Object getItem(int index);

    public final boolean hasNext() {
        return position < size;
    }

    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return getItem(position++);
    }

    public final int nextIndex() {
        return position;
    }

    public final boolean hasPrevious() {
        return position > 0;
    }

    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return getItem(--position);
    }

    public final int previousIndex() {
        return position - 1;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
