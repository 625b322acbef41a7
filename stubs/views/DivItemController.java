// Stand-in for DivKit's item list controller (DivKit isn't in the build): shows its list.
package views;

import android.view.View;
import android.widget.ListView;

public class DivItemController {
    public ListView listView;

    public void show() {
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
    }
}
