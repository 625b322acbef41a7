// Stand-in for DivKit's item view host (DivKit isn't in the build), as far as ClickRouter reads it:
// its state tracker and its list controller.
package views;

import app.divitem.DivStateTracker;

public class DivItemFragment {
    public DivStateTracker stateTracker;
    public final DivItemController controller;

    public DivItemFragment(DivItemController controller) {
        this.controller = controller;
    }
}
