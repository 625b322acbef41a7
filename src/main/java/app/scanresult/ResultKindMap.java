/*
 * Lookup table from ParsedResultType ordinals to small case numbers, filled once when the class is
 * initialised. A switch reads switchMap[type.ordinal()] and branches on the stored number instead
 * of on the enum itself.
 */
package app.scanresult;

import com.google.zxing.client.result.ParsedResultType;

// Switch map from enum ordinals to case labels.
public abstract class ResultKindMap {
    /**
     * Ordinals that are never assigned, such as 3, stay 0, which matches no numbered case and
     * falls to the default branch.
     */
    public static final int[] switchMap;

    static {
        // The array has one slot per ParsedResultType constant. Writes go up to index 10, so the
        // enum must have at least 11 constants.
        switchMap = new int[ParsedResultType.values().length];
        try {
            // Example: a type with ordinal 2 reads switchMap[2] and gets case 1; ordinal 0 gets
            // case 4, and ordinal 9 gets case 10 (0xA).
            switchMap[2] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            switchMap[10] = 2;
        }
        catch(NoSuchFieldError ignored2) {
        }
        try {
            switchMap[4] = 3;
        }
        catch(NoSuchFieldError ignored3) {
        }
        try {
            switchMap[0] = 4;
        }
        catch(NoSuchFieldError ignored4) {
        }
        try {
            switchMap[8] = 5;
        }
        catch(NoSuchFieldError ignored5) {
        }
        try {
            switchMap[1] = 6;
        }
        catch(NoSuchFieldError ignored6) {
        }
        try {
            switchMap[7] = 7;
        }
        catch(NoSuchFieldError ignored7) {
        }
        try {
            switchMap[5] = 8;
        }
        catch(NoSuchFieldError ignored8) {
        }
        try {
            switchMap[6] = 9;
        }
        catch(NoSuchFieldError ignored9) {
        }
        try {
            switchMap[9] = 0xA;
        }
        catch(NoSuchFieldError ignored10) {
        }
    }
}
