/*
 * Owns an insertion-ordered map of active animators, which AnimatorCleanupListener prunes, and the
 * root o_2 view used when a lookup fails. findAnimatorById climbs from a view through its View
 * parents. At each p_2 holder it looks at its div's animator list, and it stops either at the
 * first holder with a unique match or at an o_2 view.
 */
package ui.transition;

import android.view.View;
import android.view.ViewParent;

import dd.o_2;

import app.lazy.fa_2;
import app.lazy.p1_2;
import app.lazy.zb_2;

import gc.k_2;

import app.chain.m6_2;

import kd.p_2;

import lf.m_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AnimatorFinder {
    public final LinkedHashMap activeAnimators;
    public final o_2 divView;

    public AnimatorFinder(o_2 divView) {
        m6_2.i(divView, "divView");
        this.activeAnimators = new LinkedHashMap();
        this.divView = divView;
    }

    /**
     * Looks for a single animator with the given id on the view or, failing that,
     * on its ancestors.
     */
    public final fa_2 findAnimatorById(View view, String id) {
        // A holder with no div, no base, or no animator list yields no match, and the search moves
        // on to the parent.
        if (view instanceof p_2) {
            p_2 holder = (p_2) view;
            List x;
            fa_2 animator = null;
            p1_2 div = holder.getDiv();
            zb_2 base;
            if (div != null && (base = div.d()) != null && (x = base.x()) != null) {
                Iterable iterable = (Iterable) x;
                ArrayList arrayList = new ArrayList();
                for (Object element : iterable) {
                    if (m6_2.e(((fa_2) element).c().getId(), id)) {
                        arrayList.add(element);
                    }
                }
                // A match counts only if exactly one animator has the id. Two animators both with
                // id "a" count as not found, so the search goes on upward.
                if (!arrayList.isEmpty() && arrayList.size() <= 1) {
                    animator = (fa_2) m_2.k0(arrayList);
                }
            }
            if (animator != null) {
                return animator;
            }
            ViewParent parent = view.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            if (parentView != null) {
                return findAnimatorById(parentView, id);
            }
            return null;
        } else if (view instanceof o_2) {
            k_2.p(this.divView, new RuntimeException("Unable to find animator with id '" + id + '\''));
            return null;
        } else {
            // Views that are neither p_2 nor o_2 are skipped over. A view with no View parent ends
            // the search with null and no exception.
            ViewParent parent = view.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            if (parentView != null) {
                return findAnimatorById(parentView, id);
            }
            return null;
        }
    }
}
