// Stand-in for DivKit's click forwarder (DivKit isn't in the build): the view a click is passed on to.
package views;

import android.view.View;

public class ClickForwarder {
    public final View targetView;

    public ClickForwarder(View targetView) {
        this.targetView = targetView;
    }
}
