// Stand-in for DivKit's Div (DivKit isn't in the build), as far as app/peldedor uses it: its extensions.
package app.lazy;

import java.util.List;

public abstract class Div {
    public abstract List<?> getExtensions();
}
