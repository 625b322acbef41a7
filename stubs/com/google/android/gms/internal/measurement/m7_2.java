// Stand-in for a Firebase measurement flag-group holder under R8's name m7_2 (not in the build): c
// supplies the o7_2 group.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class m7_2 {
    public static final Supplier<Object> c = o7_2::new;
}
