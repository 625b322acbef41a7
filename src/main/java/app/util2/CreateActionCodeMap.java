/*
 * Builds a lookup table that turns each CreateActions constant into a fixed case number, so other
 * code can branch on a CreateActions value by reading this array at that constant's ordinal. The
 * table is filled once when the class loads and is only read after that.
 */
package app.util2;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;

public abstract class CreateActionCodeMap {
    /**
     * Indexed by ordinal, it holds 1 to 14 for the constants listed below and 0 for any constant
     * not assigned, so each current constant has a slot to look up.
     */
    public static final int[] $SwitchMap$com$solvilor$qr$codescanner$barreader$qrgenerator$ui$create$CreateActions;

    static {
        // The array is sized from values(), so every ordinal fits. Each try guards one constant,
        // and a NoSuchFieldError skips only that entry and leaves its slot at 0.
        int[] ordinals = new int[CreateActions.values().length];
        try {
            ordinals[CreateActions.EAN_13.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.PRODUCT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.ISBN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.EAN_8.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.UPC_E.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.UPC_A.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.ITF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.CODE39.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.CODE93.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.CODE128.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.CODABAR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.DATAMATRIX.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.AZTEC.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateActions.PDF417.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solvilor$qr$codescanner$barreader$qrgenerator$ui$create$CreateActions = ordinals;
    }
}
