// Stand-in for androidx's MenuBuilder under R8's name m.o_2, handing on to a served popup's Menu:
// f holds the added items, a adds one.
package m;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public class o_2 {
    public final Menu menu;
    public final ArrayList<q_2> f = new ArrayList<>();

    public o_2(Menu menu) {
        this.menu = menu;
    }

    public q_2 a(int groupId, int itemId, int order, CharSequence title) {
        MenuItem menuItem = menu.add(groupId, itemId, order, title);
        q_2 item = new q_2(menuItem);
        menuItem.setOnMenuItemClickListener(clicked -> item.p != null && item.p.onMenuItemClick(clicked));
        f.add(item);
        return item;
    }
}
