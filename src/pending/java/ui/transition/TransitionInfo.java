/*
 * Describes one transition for TransitionRunner: the transition, the view it targets, the
 * visibility changes planned for it, and in visibilityChanges the ones runTransition has already
 * applied. Both lists are the caller's ArrayLists, stored as they are.
 */
package ui.transition;

import android.view.View;

import app.chain.m6_2;

import java.util.ArrayList;
import java.util.List;

public final class TransitionInfo {
    public final List<VisibilityChange> changes;
    public final View target;
    public final j2.s_2 transition;
    public final List<VisibilityChange> visibilityChanges;

    public TransitionInfo(j2.s_2 transition, View target, ArrayList<VisibilityChange> changes, ArrayList<VisibilityChange> visibilityChanges) {
        m6_2.i(target, "target");
        this.transition = transition;
        this.target = target;
        this.changes = changes;
        this.visibilityChanges = visibilityChanges;
    }
}
