// Stand-in for DivKit's gradient colours (DivKit isn't in the build), as far as BarcodeUtils uses it:
// EMPTY is the gradient with no colours.
package gradient;

public final class GradientColors {
    public static final GradientColors EMPTY = new GradientColors();

    private GradientColors() {
    }
}
