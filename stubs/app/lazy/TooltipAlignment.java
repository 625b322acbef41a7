// Stand-in for DivKit's tooltip position (DivKit isn't in the build), in the order
// MiscUtilsKt.calculateTooltipLocation reads by ordinal.
package app.lazy;

public enum TooltipAlignment {
    LEFT, TOP_LEFT, TOP, TOP_RIGHT, RIGHT, BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT, CENTER
}
