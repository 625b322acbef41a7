// Stand-in for DivKit's Div2View with its view component (served nowhere here; see DivViewWrapper), as LambdaDispatcher's
// kind 6 tracks an item's visibility through it.
package divview;

import java.util.ArrayList;
import java.util.List;

public class DivHostView extends DivViewWrapper {
    public final ViewComponent viewComponent = new ViewComponent();

    public static class ViewComponent {
        private final ViewTracker tracker = new ViewTracker();

        public ViewTracker viewTracker() {
            return tracker;
        }
    }

    public static class ViewTracker {
        public final List<Object> tracked = new ArrayList<>();

        public void track(Object data, Object resolver, DivHostView view) {
            tracked.add(data);
        }
    }
}
