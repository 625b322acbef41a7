// Stand-in for DivKit's font weight value (DivKit isn't in the build); MiscUtilsKt.toFontWeight maps
// it by ordinal.
package app.lazy;

public enum FontWeightValue {
    LIGHT, MEDIUM, REGULAR, BOLD
}
