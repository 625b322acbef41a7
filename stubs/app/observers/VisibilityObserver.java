// Stand-in for DivKit's visibility observer interface (not served here), as implemented by
// app.divitem.VisibilityListener.
package app.observers;

public interface VisibilityObserver {
    void onHidden();

    void onShown();
}
