// Stand-in for DivKit's div path (DivKit isn't in the build) under the name LayoutUtils uses: the
// path's text, which keys its bindings.
package paths;

public final class BindingPath {
    private final String value;

    public BindingPath(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
