// Stand-in for androidx's PopupMenu under R8's name n.w_2, handing on to the served
// androidx.appcompat.widget.PopupMenu: d is its menu, f its popup helper.
package n;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import m.o_2;
import m.y_2;

public class w_2 {
    public final o_2 d;
    public final y_2 f;

    public w_2(Context context, View anchor, int gravity) {
        PopupMenu popupMenu = new PopupMenu(context, anchor, gravity);
        this.d = new o_2(popupMenu.getMenu());
        this.f = new y_2(popupMenu, anchor);
    }
}
