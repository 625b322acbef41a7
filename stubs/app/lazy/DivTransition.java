// Stand-in for DivKit's appearance transition (DivKit isn't in the build), as LayoutUtils reads it:
// its kind, start and end values, child transitions, duration and interpolator, each an expression.
package app.lazy;

import java.util.List;

import resolvers.ExpressionValue;

public class DivTransition {
    public ExpressionValue type;
    public ExpressionValue startValue;
    public ExpressionValue endValue;
    public List<DivTransition> items;
    public ExpressionValue duration;
    public ExpressionValue interpolator;
}
