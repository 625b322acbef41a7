// Stand-in for a Firebase measurement flag group under R8's name s8_2 (not in the build): its one
// flag, answering its default.
package com.google.android.gms.internal.measurement;

public class s8_2 implements t8_2 {
    public static final MeasurementFlag a = new MeasurementFlag(false);
}
