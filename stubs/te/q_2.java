// Stand-in for a view of the DivKit tab strip bundled (obfuscated as te.q_2) in the Yandex Mobile
// Ads SDK, served nowhere here: only the animation fraction field that AnimatorUpdateHandler sets.
package te;

import android.content.Context;
import android.view.View;

public class q_2 extends View {
    public float u;

    public q_2(Context context) {
        super(context);
    }
}
