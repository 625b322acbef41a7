// Stand-in for a library's scroll-offset setting under the name LayoutUtils uses: whether a view's
// drawing follows its ancestors' offsets.
package offsets;

public final class OffsetInfo {
    public final boolean enabled;

    public OffsetInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
