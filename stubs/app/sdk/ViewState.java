// Stand-in for a library's view drawable under the name LayoutUtils uses: its state, and a refresh
// that redraws the view it belongs to.
package app.sdk;

import android.view.View;

public class ViewState {
    public final ViewStateData data = new ViewStateData();
    private final View view;

    public ViewState(View view) {
        this.view = view;
    }

    public void refresh() {
        view.invalidate();
    }
}
