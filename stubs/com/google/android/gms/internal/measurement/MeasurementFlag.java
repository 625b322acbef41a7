// Stand-in for Firebase measurement's phenotype flag (not in the build): a() answers the flag's
// default, as no flag service is here.
package com.google.android.gms.internal.measurement;

public class MeasurementFlag {
    public final Object defaultValue;

    public MeasurementFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object a() {
        return defaultValue;
    }
}
