// Stand-in for DivKit's state-tracker helper (DivKit isn't in the build): keeps which tracker is
// attached to each item host.
package util;

import app.divitem.DivStateTracker;

import java.util.Map;
import java.util.WeakHashMap;

public final class DivStateUtils {
    public static final Map<Object, DivStateTracker> attached = new WeakHashMap<>();

    public static void attach(Object host, DivStateTracker tracker) {
        attached.put(host, tracker);
    }
}
