// Stand-in for DivKit's overflow-menu source (DivKit isn't in the build), as ClickRouter names it.
package util;

public interface MenuSource {
}
