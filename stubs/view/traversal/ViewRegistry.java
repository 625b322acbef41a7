// Stand-in for a library's per-view offset store under the name LayoutUtils uses: the offset that
// each view adds to its descendants.
package view.traversal;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<View, Float> registry = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
