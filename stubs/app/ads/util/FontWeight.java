// Stand-in for DivKit's typeface weight (DivKit isn't in the build), as MiscUtilsKt.toFontWeight names
// it (the same constants as divmodel.DivFontWeight). It can't stand in its own package "fonts": a
// fonts/ directory on the classpath hides Robolectric's system fonts.
package app.ads.util;

public enum FontWeight {
    LIGHT, MEDIUM, REGULAR, BOLD
}
