// Stand-in under the R8 name for Firebase Analytics' consent-states flag loader (play-services-measurement).
// The flags live in measurement.Flags here, so loading has nothing to do.
package com.google.android.gms.internal.measurement;

public final class r7_2 {
    private r7_2() {
    }

    public static void a() {
    }
}
