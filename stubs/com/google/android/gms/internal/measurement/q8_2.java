// Stand-in for a Firebase measurement flag-group holder under R8's name q8_2 (not in the build): c
// supplies the s8_2 group.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class q8_2 {
    public static final Supplier<Object> c = s8_2::new;
}
