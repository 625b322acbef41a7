// Stand-in for DivKit's div tree walk (DivKit isn't in the build), as far as BarcodeUtils makes it: the
// root div, its resolver, the enter and leave filters and the greatest depth.
package traversal;

import app.lazy.p1_2;
import ve.h_2;

public final class DivTraversal {
    private final p1_2 root;
    private final h_2 resolver;
    private final Object onEnter;
    private final Object onLeave;
    private final int maxDepth;

    public DivTraversal(p1_2 root, h_2 resolver, Object onEnter, Object onLeave, int maxDepth) {
        this.root = root;
        this.resolver = resolver;
        this.onEnter = onEnter;
        this.onLeave = onLeave;
        this.maxDepth = maxDepth;
    }
}
