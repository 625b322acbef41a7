package ui.transition;

import android.view.View;

import app.chain.m6_2;

/**
 * Hands the view back to its {@link me.t_2} target once the transition ends.
 * Mode 0 holds the end values, any other mode the start values.
 */
public final class TransitionEndListener extends j2.t_2 {
    public final int mode;
    public final me.t_2 dummy;
    public final j2.z_2 values;
    public final j2.s_2 transition;

    public TransitionEndListener(j2.s_2 transition, me.t_2 dummy, j2.z_2 values, int mode) {
        this.mode = mode;
        this.transition = transition;
        this.dummy = dummy;
        this.values = values;
    }

    @Override
    public void e(j2.s_2 endedTransition) {
        m6_2.i(endedTransition, "transition");
        me.t_2 target = this.dummy;
        // With no target nothing is handed back, but the listener still removes itself.
        if (target != null) {
            View view = this.values.b;
            // The branches differ only in the check's message; both pass values.b.
            switch (mode) {
                case 0:
                    m6_2.h(view, "endValues.view");
                    break;
                default:
                    m6_2.h(view, "startValues.view");
                    break;
            }
            target.m(view);
        }
        // M and O add a fresh listener on every call, so each one removes itself to fire only
        // once.
        this.transition.y(this);
    }
}
