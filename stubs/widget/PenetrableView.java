// Stand-in for DivKit's view that lets touches through to its parent (DivKit isn't in the build).
package widget;

public interface PenetrableView {
    boolean isPenetrating();
}
