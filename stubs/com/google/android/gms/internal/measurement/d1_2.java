// Stand-in under the R8 name for Firebase Analytics' InitializationParams (play-services-measurement).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class d1_2 {
    /** The origin of the init call. */
    public final String f;
    /** The init bundle (consent defaults). */
    public final Bundle h;

    public d1_2(String origin, Bundle params) {
        this.f = origin;
        this.h = params;
    }
}
