// Stand-in for the registry factories R8 merged under this name (not Material's own code): each
// makes a lazy slot of the bank for an index.
package com.google.android.material.datepicker;

import app.common.Lazy;

public final class f_2 {
    private f_2() {
    }

    public static Lazy A(Object owner, int index) {
        return Lazy.slot(owner, "A", index);
    }

    public static Lazy B(Object owner, int index) {
        return Lazy.slot(owner, "B", index);
    }

    public static Lazy C(Object owner, int index) {
        return Lazy.slot(owner, "C", index);
    }

    public static Lazy j(Object owner, int index) {
        return Lazy.slot(owner, "j", index);
    }

    public static Lazy o(Object owner, int index) {
        return Lazy.slot(owner, "o", index);
    }

    public static Lazy p(Object owner, int index) {
        return Lazy.slot(owner, "p", index);
    }

    public static Lazy q(Object owner, int index) {
        return Lazy.slot(owner, "q", index);
    }

    public static Lazy r(Object owner, int index) {
        return Lazy.slot(owner, "r", index);
    }

    public static Lazy s(Object owner, int index) {
        return Lazy.slot(owner, "s", index);
    }

    public static Lazy t(Object owner, int index) {
        return Lazy.slot(owner, "t", index);
    }

    public static Lazy u(Object owner, int index) {
        return Lazy.slot(owner, "u", index);
    }

    public static Lazy v(Object owner, int index) {
        return Lazy.slot(owner, "v", index);
    }

    public static Lazy w(Object owner, int index) {
        return Lazy.slot(owner, "w", index);
    }

    public static Lazy x(Object owner, int index) {
        return Lazy.slot(owner, "x", index);
    }

    public static Lazy y(Object owner, int index) {
        return Lazy.slot(owner, "y", index);
    }

    public static Lazy z(Object owner, int index) {
        return Lazy.slot(owner, "z", index);
    }
}
