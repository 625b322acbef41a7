// Stand-in for the argument check, checked int addition, Objects.equal and the app's short toast
// helper that R8 left under this name.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.Toast;

public final class tv0 {
    private tv0() {
    }

    public static void Y1(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static int j(int a, int b) {
        return Math.addExact(a, b);
    }

    public static boolean m0(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static void h(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
