package app.ads.animation;

import android.view.View;

import kotlin.sequences.Sequence;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import java.util.Arrays;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Two modes chosen by constructor: kind 0 walks the descendants of a view with an explicit stack
 * instead of recursion, kind 1 maps each element of a sequence through its transform.
 */
public final class ViewHierarchyIterator implements Iterator, KMappedMarker {

    /**
     * Selects the kind of iteration: 0 walks a view tree, 1 maps a sequence.
     */
    public final int kind;

    /**
     * The stack of pending child sequences, or the sequence being mapped.
     */
    public final Object pending;

    public Iterator current;

    /**
     * Initializes a new instance of {@link ViewHierarchyIterator}.
     *
     * @param view The Android {@link View}.
     */
    public ViewHierarchyIterator(View view) {
        this.kind = 0;

        Intrinsics.checkNotNullParameter(view, "view");

        // The stack is seeded with the root's direct children, so the root view itself is never
        // returned.
        Sequence[] sources = {new ViewSequence(view, 1)};

        this.pending = new ArrayList(Arrays.asList(sources));
        ArrayList arrayList = (ArrayList) this.pending;

        if (arrayList.isEmpty()) {
            throw new NoSuchElementException();
        }

        // Sequences are always taken from the end of the list, so pending behaves as a stack.
        this.current = ((Sequence) arrayList.remove(arrayList.size() - 1)).iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.current.hasNext()) {
                    return true;
                }
                // Only one pending sequence is popped per call; next pushes only groups that had
                // children, so a popped sequence normally has elements.
                ArrayList pending = (ArrayList) this.pending;
                if (pending.isEmpty()) {
                    return false;
                }

                if (pending.isEmpty()) {
                    throw new NoSuchElementException();
                }

                this.current = ((Sequence) pending.remove(pending.size() - 1)).iterator();

                return this.current.hasNext();

            default:
                return this.current.hasNext();

        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                android.view.View view = (android.view.View) this.current.next();
                // A group's children are pushed after the group is returned and are visited only
                // once the current sequence is used up. Example: root children A(a1, a2) and B(b1)
                // come out as A, B, b1, a1, a2.
                if ((view instanceof android.view.ViewGroup) && ((android.view.ViewGroup) view).getChildCount() > 0) {
                    ArrayList stack = (ArrayList) this.pending;
                    Intrinsics.checkNotNullParameter(view, "<this>");
                    ViewSequence children = new ViewSequence(view, 1);
                    stack.add(children);
                }
                return view;
            default:
                // Elements are transformed one at a time, on demand.
                return this.current.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }


    /**
     * Mapping mode keeps the whole sequence in pending so next can reach its transform.
     */
    // A second constructor (kind 1) was the iterator of Kotlin's TransformingSequence, merged here by R8.
}
