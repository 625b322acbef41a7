// Stand-in for DivKit's orientation mode (DivKit isn't in the build), as far as BarcodeUtils uses it:
// the modes at ordinals 1 and 3 are the reversed ones.
package app.lazy;

public enum OrientationMode {
    HORIZONTAL, HORIZONTAL_REVERSED, VERTICAL, VERTICAL_REVERSED
}
