/*
 * Both overrides do the same three steps before delegating to j0_2 to build the animator. M takes
 * its view from endValues and O takes it from startValues. If that view is itself a me.t_2, it is
 * passed to its own g method. A TransitionEndListener is then always registered, with mode 0 for
 * end values and mode 1 for start values, so the end step knows which values it holds.
 */
package ui.transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import j2.j0_2;
import j2.z_2;

import app.chain.m6_2;

/**
 * Visibility transition that passes the animated view to an optional
 * {@link me.t_2} target when it appears or disappears, and again when the
 * transition ends.
 */
public abstract class AbstractVisibilityTransition extends j0_2 {

    @Override
    public final Animator M(
            ViewGroup sceneRoot,
            z_2 startValues,
            int startVisibility,
            z_2 endValues,
            int endVisibility
    ) {
        me.t_2 dummy = null;
        View v;
        if (endValues != null) {
            v = endValues.b;
        } else {
            v = null;
        }
        // The target is the view itself, and only when the view implements me.t_2. Null values or
        // plain views leave dummy null.
        if (v instanceof me.t_2) {
            dummy = (me.t_2) v;
        }
        if (dummy != null) {
            // endValues is non-null here, because dummy can only be set when endValues.b was read.
            View view = endValues.b;
            m6_2.h(view, "endValues.view");
            dummy.g(view);
        }
        // The listener is added even when dummy is null. In that case its end step only passes
        // itself to the transition's y.
        a(new TransitionEndListener(this, dummy, endValues, 0));
        return super.M(sceneRoot, startValues, startVisibility, endValues, endVisibility);
    }

    @Override
    public final Animator O(
            ViewGroup sceneRoot,
            z_2 startValues,
            int startVisibility,
            z_2 endValues,
            int endVisibility
    ) {
        me.t_2 dummy = null;
        View v;
        if (startValues != null) {
            v = startValues.b;
        } else {
            v = null;
        }
        if (v instanceof me.t_2) {
            dummy = (me.t_2) v;
        }
        if (dummy != null) {
            View view = startValues.b;
            m6_2.h(view, "startValues.view");
            dummy.g(view);
        }
        a(new TransitionEndListener(this, dummy, startValues, 1));
        return super.O(sceneRoot, startValues, startVisibility, endValues, endVisibility);
    }
}
