// Stand-in for DivKit's change-transition settings (DivKit isn't in the build), as LayoutUtils reads
// them: the expression that gives the scale's InterpolatorSpec.
package app.lazy;

import resolvers.ExpressionValue;

public class TransitionSpec {
    public ExpressionValue interpolator;
}
