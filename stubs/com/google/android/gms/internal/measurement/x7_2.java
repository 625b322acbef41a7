// Stand-in for a Firebase measurement flag-group holder under R8's name x7_2 (not in the build): c
// supplies the z7_2 group.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class x7_2 {
    public static final Supplier<Object> c = z7_2::new;
}
