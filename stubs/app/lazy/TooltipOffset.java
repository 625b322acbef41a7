// Stand-in for DivKit's tooltip offset (DivKit isn't in the build): an optional x and y.
package app.lazy;

public final class TooltipOffset {
    public final SizeValue x;
    public final SizeValue y;

    public TooltipOffset(SizeValue x, SizeValue y) {
        this.x = x;
        this.y = y;
    }
}
