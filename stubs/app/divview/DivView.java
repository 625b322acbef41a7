// Stand-in for DivKit's Div2View (not served here), as far as app.divitem.DivStateTracker uses it:
// the lock and the list of visibility observers it registers with.
package app.divview;

import app.observers.VisibilityObserver;

import java.util.ArrayList;
import java.util.List;

public class DivView {
    public final Object lock = new Object();
    public final List<VisibilityObserver> visibilityObservers = new ArrayList<>();
}
