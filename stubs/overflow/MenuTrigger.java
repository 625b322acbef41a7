// Stand-in for DivKit's overflow-menu trigger (DivKit isn't in the build): the menu source it opens.
package overflow;

import util.MenuSource;

public class MenuTrigger {
    public final MenuSource source;

    public MenuTrigger(MenuSource source) {
        this.source = source;
    }
}
