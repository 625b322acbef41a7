/*
 * A lazy sequence over the views below one view. Kind 0 yields every descendant through a
 * stack-driven walk, and any other kind yields only the direct children. The root itself is never
 * yielded.
 */
package app.ads.animation;

import android.view.View;
import android.view.ViewGroup;

import kotlin.sequences.Sequence;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import java.util.Collections;

public final class ViewSequence implements Sequence {

    /**
     * Represents the view of the Android {@link View}.
     */
    public final View view;
    public final int kind;

    public ViewSequence(View view, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                this.view = view;
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                this.view = view;
        }
    }

    @Override
    public final Iterator iterator() {
        Iterator empty = Collections.emptyIterator();
        switch (kind) {
            case 0:
                // A plain view yields nothing for either kind. Each call starts a new pass, and
                // adding or removing children during a pass makes the child iterator throw
                // ConcurrentModificationException.
                return view instanceof ViewGroup ? new ViewHierarchyIterator(view) : empty;
            default:
                return view instanceof ViewGroup ? new ViewGroupChildIterator((ViewGroup) view) : empty;
        }
    }
}
