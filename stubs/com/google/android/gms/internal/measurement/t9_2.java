// Stand-in under the R8 name for Firebase Analytics' trigger-URIs flag loader (play-services-measurement).
// The flags live in measurement.Flags here, so loading has nothing to do.
package com.google.android.gms.internal.measurement;

public final class t9_2 {
    private t9_2() {
    }

    public static void a() {
    }
}
