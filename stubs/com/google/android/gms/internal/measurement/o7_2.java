// Stand-in for a Firebase measurement flag group under R8's name o7_2 (not in the build): the flags
// that SwitchingDelegate reads, each answering its default.
package com.google.android.gms.internal.measurement;

public class o7_2 implements p7_2 {
    public static final MeasurementFlag a = new MeasurementFlag(0L);
    public static final MeasurementFlag P = new MeasurementFlag(0L);
    public static final MeasurementFlag j = new MeasurementFlag(null);
    public static final MeasurementFlag A = new MeasurementFlag(0L);
    public static final MeasurementFlag k = new MeasurementFlag(0L);
    public static final MeasurementFlag y = new MeasurementFlag(0L);
    public static final MeasurementFlag d = new MeasurementFlag(0L);
    public static final MeasurementFlag q = new MeasurementFlag(0L);
    public static final MeasurementFlag F = new MeasurementFlag(null);
}
