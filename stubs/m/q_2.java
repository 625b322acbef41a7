// Stand-in for androidx's MenuItemImpl under R8's name m.q_2: a served MenuItem and its click
// listener p.
package m;

import android.view.MenuItem;

public class q_2 {
    public final MenuItem menuItem;
    public MenuItem.OnMenuItemClickListener p;

    public q_2(MenuItem menuItem) {
        this.menuItem = menuItem;
    }
}
