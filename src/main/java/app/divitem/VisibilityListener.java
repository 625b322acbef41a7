/*
 * Copies view visibility into its owning DivStateTracker: showing sets visible and clears
 * attached, and hiding clears visible and also drops the pending state unless attached is set.
 */
package app.divitem;

import app.observers.VisibilityObserver;

public final class VisibilityListener implements VisibilityObserver {
    public boolean attached;

    public final DivStateTracker owner;

    public VisibilityListener(DivStateTracker divStateTracker) {
        this.owner = divStateTracker;
    }

    @Override
    public final void onHidden() {
        this.owner.visible = false;
        if (!this.attached) {
            this.owner.pendingState = null;
        }
    }

    @Override
    public final void onShown() {
        this.owner.visible = true;
        this.attached = false;
    }
}
