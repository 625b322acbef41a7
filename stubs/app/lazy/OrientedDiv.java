// Stand-in for a DivKit div with an orientation (DivKit isn't in the build), as far as BarcodeUtils
// uses it: the orientation expression, resolved against an expression resolver.
package app.lazy;

import ve.h_2;

public abstract class OrientedDiv extends p1_2 {
    public Expression orientation;

    public interface Expression {
        Object resolve(h_2 resolver);
    }
}
