// Stand-in for a library view's drawing state under the name LayoutUtils uses: the offset setting and
// the offset from the view's ancestors.
package app.sdk;

import offsets.OffsetInfo;

public final class ViewStateData {
    public OffsetInfo info;
    public float offset;
}
