// Stand-in for androidx's MenuPopupHelper under R8's name m.y_2, handing on to the served PopupMenu:
// b tries to show it (false without an anchor f), d shows it.
package m;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public class y_2 {
    public final PopupMenu popupMenu;
    public View f;

    public y_2(PopupMenu popupMenu, View anchor) {
        this.popupMenu = popupMenu;
        this.f = anchor;
    }

    public boolean b() {
        if (f == null) {
            return false;
        }
        popupMenu.show();
        return true;
    }

    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        popupMenu.show();
    }
}
