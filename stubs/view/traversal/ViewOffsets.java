// Stand-in for a library's offset lookup under the name LayoutUtils uses: a view's offset from
// ViewRegistry, 0 when none is stored.
package view.traversal;

import android.view.View;

public final class ViewOffsets {
    private ViewOffsets() {
    }

    public static float getOffset(View view) {
        Float offset = ViewRegistry.registry.get(view);
        return offset == null ? 0f : offset;
    }
}
