package app.ads.animation;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only iterator over a group's direct children in index order.
 */
public final class ViewGroupChildIterator implements Iterator, KMappedMarker {
    /**
     * The index of the next child.
     */
    public int $index;

    /**
     * The amount of {@link View}s within the {@link ViewGroup}.
     */
    public final int size;

    /**
     * The {@link ViewGroup} of the iterator.
     */
    public final ViewGroup view;

    /**
     * Initializes a new instance of {@link ViewGroupChildIterator}.
     *
     * @param view The {@link ViewGroup}.
     */
    public ViewGroupChildIterator(ViewGroup view) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.view = view;
        // The child count is fixed here and rechecked on each hasNext.
        this.size = view.getChildCount();
    }

    @Override
    public final boolean hasNext() {
        // Adding or removing children during iteration throws instead of skipping or repeating a
        // child; replacing a child without changing the count goes unnoticed.
        if (this.size != this.view.getChildCount()) {
            throw new ConcurrentModificationException();
        }

        return this.$index < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Post-increment returns the child at the old index and advances past it.
            int i = this.$index++;
            View child = this.view.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");
            return child;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
