// Stand-in for DivKit's tooltip (DivKit isn't in the build), as far as MiscUtilsKt uses it: its id,
// its position expression and its optional offset.
package app.lazy;

import expression.Expression;

public final class Tooltip {
    public final String id;
    public final Expression position;
    public final TooltipOffset offset;

    public Tooltip(String id, Expression position, TooltipOffset offset) {
        this.id = id;
        this.position = position;
        this.offset = offset;
    }
}
