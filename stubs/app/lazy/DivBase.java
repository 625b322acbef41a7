// Stand-in for DivKit's DivBase (DivKit isn't in the build), as far as LayoutUtils reads it: the
// variables the div declares, which give it its own bindings.
package app.lazy;

import java.util.List;

public interface DivBase {
    List<?> getVariables();
}
