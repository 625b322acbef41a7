// Stand-in for Firebase Analytics' AppMeasurementDynamiteService (play-services-measurement-sdk): only the runtime field R8 left as b.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementRuntime;

public final class AppMeasurementDynamiteService {
    public MeasurementRuntime b;
}
