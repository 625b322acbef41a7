/*
 * Collects TransitionInfo entries in pendingChanges and runs them together. runTransition adds
 * every pending transition to one j2.x_2 with K, attaches a j2.g_2 that holds this runner, and
 * passes root and the set to j2.v_2.a. After that it applies each planned visibility and moves the
 * pending entries into runningChanges.
 */
package ui.transition;

import android.view.View;
import android.view.ViewGroup;

import dd.o_2;

import app.chain.m6_2;

import lf.m_2;

import java.util.ArrayList;

public final class TransitionRunner {
    public final o_2 divView;
    public final ArrayList<TransitionInfo> pendingChanges;
    public final ArrayList<TransitionInfo> runningChanges;
    public boolean started;

    public TransitionRunner(o_2 divView) {
        m6_2.i(divView, "divView");
        this.pendingChanges = new ArrayList();
        this.runningChanges = new ArrayList();
        this.divView = divView;
    }

    /**
     * For each entry whose target equals the given view, adds the value of m_2.r0 on its applied
     * changes, skipping entries where that value is null.
     */
    public static ArrayList collectVisibilityChanges(View target, ArrayList transitions) {
        ArrayList arrayList = new ArrayList();
        for (TransitionInfo transitionInfo : (ArrayList<TransitionInfo>) transitions) {
            VisibilityChange visibilityChange;
            if (m6_2.e(transitionInfo.target, target)) {
                visibilityChange = (VisibilityChange) m_2.r0(transitionInfo.visibilityChanges);
            } else {
                visibilityChange = null;
            }
            if (visibilityChange != null) {
                arrayList.add(visibilityChange);
            }
        }
        return arrayList;
    }

    public final void runTransition(ViewGroup root, boolean isImmediate) {
        // Only immediate runs call j2.v_2.b on the root before the new set is built.
        if (isImmediate) {
            j2.v_2.b(root);
        }
        j2.x_2 x_ = new j2.x_2();
        Iterable<TransitionInfo> iterable = this.pendingChanges;
        for (TransitionInfo transitionInfo : iterable) {
            x_.K(transitionInfo.transition);
        }
        x_.a(new j2.g_2(x_, this));
        j2.v_2.a(root, x_);
        for (TransitionInfo transitionInfo2 : iterable) {
            for (VisibilityChange visibilityChange : transitionInfo2.changes) {
                // getClass() throws NullPointerException on a null change before it can be
                // applied.
                visibilityChange.getClass();
                View target = transitionInfo2.target;
                m6_2.i(target, "view");
                target.setVisibility(visibilityChange.visibility);
                transitionInfo2.visibilityChanges.add(visibilityChange);
            }
        }
        // runningChanges is replaced, not added to, so it holds only the batch from the latest
        // run.
        this.runningChanges.clear();
        this.runningChanges.addAll(this.pendingChanges);
        this.pendingChanges.clear();
    }
}
