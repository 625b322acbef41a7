/*
 * Tracks whether a div view is visible and holds a pending state object, kept up to date by a
 * VisibilityListener that the constructor creates and registers with the view.
 */
package app.divitem;

import app.divview.DivView;

import app.host.HostBinding;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class DivStateTracker {
    public static WeakReference reference;
    public Object pendingState;
    public boolean visible;
    public final VisibilityListener visibilityListener;

    public DivStateTracker(DivView divView, HostBinding hostBinding) {
        Intrinsics.checkNotNullParameter(divView, "div2View");
        this.visibilityListener = new VisibilityListener(this);
        // Adding under divView.lock keeps the add in step with any other code that synchronizes on
        // that lock.
        synchronized (divView.lock) {
            divView.visibilityObservers.add(this.visibilityListener);
        }
    }
}
