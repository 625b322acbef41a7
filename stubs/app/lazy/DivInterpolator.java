// Stand-in for DivKit's animation interpolator kinds (DivKit isn't in the build), as LayoutUtils reads them.
package app.lazy;

public enum DivInterpolator {
    LINEAR, EASE, EASE_IN, EASE_OUT, EASE_IN_OUT, SPRING
}
