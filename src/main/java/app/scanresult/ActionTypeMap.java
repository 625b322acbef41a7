/*
 * Builds, once at class load, a table indexed by ParsedResultType ordinal. Ordinals 0 through 10,
 * except 3, get the codes 1 to 10. Every other slot keeps 0.
 */
package app.scanresult;

import com.google.zxing.client.result.ParsedResultType;

public abstract class ActionTypeMap {
    /**
     * Read by ordinal. A 0 entry means no code was assigned to that ordinal.
     */
    public static final int[] ordinalMap;

    static {
        // The table is sized from the enum's own value count, so the writes up to index 10 need at
        // least eleven constants.
        int[] iArr = new int[ParsedResultType.values().length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[10] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[4] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[0] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[8] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[7] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[5] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[6] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[9] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        ordinalMap = iArr;
    }
}
