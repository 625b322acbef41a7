/*
 * Decides whether an old and a new div tree are close enough to be treated as the same for
 * transitions. The old side is always resolved with oldResolver and the new side with newResolver.
 * areDivsEquivalent checks that the classes match, returns early if both are the same object,
 * compares the two blocks with areBlocksEquivalent, and then recurses into the children through
 * getSubDivs and areListsEquivalent. areStatesEquivalent finds the state with the given id on each
 * side and compares those divs.
 */
package ui.transition;

import androidx.datastore.preferences.protobuf.t1_2;

import app.lazy.b1_2;
import app.lazy.c1_2;
import app.lazy.d1_2;
import app.lazy.e1_2;
import app.lazy.f1_2;
import app.lazy.g1_2;
import app.lazy.ge_2;
import app.lazy.h1_2;
import app.lazy.i1_2;
import app.lazy.ie_2;
import app.lazy.j1_2;
import app.lazy.k1_2;
import app.lazy.l1_2;
import app.lazy.m1_2;
import app.lazy.n1_2;
import app.lazy.o1_2;
import app.lazy.of_2;
import app.lazy.p1_2;
import app.lazy.vf_2;
import app.lazy.wf_2;
import app.lazy.y0_2;
import app.lazy.z0_2;
import app.lazy.zb_2;

import app.chain.m6_2;

import lf.m_2;
import lf.o_2;

import java.util.ArrayList;
import java.util.List;

public final class ChangeChecker {
    /**
     * Rejects the pair when both ids are present and differ and either block has any of w, B or C
     * set. For example, ids "a" and "b" with all six values null still pass. Only the of_2 and
     * ie_2 checks follow.
     */
    public static boolean areBlocksEquivalent(zb_2 div, zb_2 divCommon, ve.h_2 oldResolver, ve.h_2 newResolver) {
        m6_2.i(div, "old");
        m6_2.i(divCommon, "new");
        m6_2.i(oldResolver, "oldResolver");
        m6_2.i(newResolver, "newResolver");
        if (!(div.getId() == null || divCommon.getId() == null || m6_2.e(div.getId(), divCommon.getId()))) {
            if (div.w() != null || div.B() != null || div.C() != null || divCommon.w() != null || divCommon.B() != null || divCommon.C() != null) {
                return false;
            }
        }
        if ((div instanceof of_2) && (divCommon instanceof of_2)) {
            if (!m6_2.e(((of_2) div).j, ((of_2) divCommon).j)) {
                return false;
            }
        }
        // Both ie_2 blocks must agree on whether their G resolves to OVERLAP. If they do, the
        // result is whether i6.p1_2.T gives the same value for each side with its own resolver.
        if ((div instanceof ie_2) && (divCommon instanceof ie_2)) {
            boolean areEqual;
            if (((ie_2) div).G.a(oldResolver) == ge_2.OVERLAP) {
                areEqual = true;
            } else {
                areEqual = false;
            }
            if (areEqual == (((ie_2) divCommon).G.a(newResolver) == ge_2.OVERLAP)) {
                return i6.p1_2.T((ie_2) div, oldResolver) == i6.p1_2.T((ie_2) divCommon, newResolver);
            }
            return false;
        }
        return true;
    }

    /**
     * Lists of different sizes are never equivalent. Each entry from m_2.G0 is read as a kf.g_2
     * whose b is the old item and c the new one.
     */
    public static boolean areListsEquivalent(List list, List list2) {
        if (list.size() != list2.size()) {
            return false;
        }
        ArrayList pairs = m_2.G0((Iterable) list, (Iterable) list2);
        if (pairs.isEmpty()) {
            return true;
        }
        for (Object element : pairs) {
            kf.g_2 pair = (kf.g_2) element;
            de.a_2 oldItem = (de.a_2) pair.b;
            de.a_2 newItem = (de.a_2) pair.c;
            // Each item carries its own div in a and resolver in b, so the children are compared
            // with the items' resolvers, not the callers'.
            if (!areDivsEquivalent(oldItem.a, newItem.a, oldItem.b, newItem.b)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false when there are no old states. Only the first state whose id b equals stateId
     * is taken from each side, and both must exist. For example, if state 5 is present only in the
     * new states, the result is false.
     */
    public static boolean areStatesEquivalent(wf_2 oldStates, wf_2 newStates, long stateId, ve.h_2 oldResolver, ve.h_2 newResolver) {
        m6_2.i(newStates, "new");
        m6_2.i(oldResolver, "oldResolver");
        m6_2.i(newResolver, "newResolver");
        if (oldStates == null) {
            return false;
        }
        vf_2 oldState = null;
        for (Object next : (Iterable) oldStates.c) {
            if (((vf_2) next).b == stateId) {
                oldState = (vf_2) next;
                break;
            }
        }
        vf_2 newState = null;
        for (Object next2 : (Iterable) newStates.c) {
            if (((vf_2) next2).b == stateId) {
                newState = (vf_2) next2;
                break;
            }
        }
        if (oldState != null && newState != null) {
            return areDivsEquivalent(oldState.a, newState.a, oldResolver, newResolver);
        }
        return false;
    }

    /**
     * y0_2 and c1_2 get their children through i6.a1_2. Every type listed next returns o_2.b. Any
     * other p1_2 type throws t1_2, so a new div type needs its own branch here.
     */
    public static List getSubDivs(p1_2 div, ve.h_2 resolver) {
        if (div instanceof y0_2) {
            return i6.a1_2.e(((y0_2) div).c, resolver);
        }
        if (div instanceof c1_2) {
            return i6.a1_2.t(((c1_2) div).c, resolver);
        }
        if ((div instanceof d1_2) || (div instanceof b1_2) || (div instanceof n1_2) || (div instanceof i1_2) || (div instanceof ff.a1_2) || (div instanceof g1_2) || (div instanceof m1_2) || (div instanceof k1_2) || (div instanceof z0_2) || (div instanceof f1_2) || (div instanceof h1_2) || (div instanceof e1_2) || (div instanceof j1_2) || (div instanceof o1_2) || (div instanceof l1_2)) {
            return o_2.b;
        }
        throw new t1_2(0, 0);
    }

    public static boolean areDivsEquivalent(p1_2 div, p1_2 divCommon, ve.h_2 oldResolver, ve.h_2 newResolver) {
        Object obj;
        Object obj2;
        m6_2.i(oldResolver, "oldResolver");
        m6_2.i(newResolver, "newResolver");
        // Comparing classes covers null. Two nulls give equal classes and lead to true, while
        // exactly one null gives unequal classes and false.
        if (div != null) {
            obj = div.getClass();
        } else {
            obj = null;
        }
        if (divCommon != null) {
            obj2 = divCommon.getClass();
        } else {
            obj2 = null;
        }
        if (!m6_2.e(obj, obj2)) {
            return false;
        }
        if (div != null && divCommon != null) {
            if (div == divCommon) {
                return true;
            }
            zb_2 d = div.d();
            zb_2 d2 = divCommon.d();
            // The recursion goes as deep as the trees, and it stops at the first block or child
            // pair that differs.
            if (!(areBlocksEquivalent(d, d2, oldResolver, newResolver) && areListsEquivalent(getSubDivs(div, oldResolver), getSubDivs(divCommon, newResolver)))) {
                return false;
            }
        }
        return true;
    }
}
