// Stand-in for a Firebase measurement flag group under R8's name z7_2 (not in the build): its one
// flag, answering its default.
package com.google.android.gms.internal.measurement;

public class z7_2 implements w7_2 {
    public static final MeasurementFlag b = new MeasurementFlag(false);
}
