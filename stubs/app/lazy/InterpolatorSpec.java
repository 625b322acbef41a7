// Stand-in for DivKit's scale transition settings (DivKit isn't in the build), as LayoutUtils hands
// them to ScaleTransition: the interpolator kind the scale runs with.
package app.lazy;

public final class InterpolatorSpec {
    public final DivInterpolator interpolator;

    public InterpolatorSpec(DivInterpolator interpolator) {
        this.interpolator = interpolator;
    }
}
