// Stand-in for DivKit's fade-and-scale transition (DivKit isn't in the build) under the name LayoutUtils
// uses: as ScaleTransition from the factor, with the view fading in or out at the same time.
package transitions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeScale extends ScaleTransition {
    public FadeScale(float factor) {
        super(null, factor);
    }

    @Override
    protected Animator animate(View view, float from, float to) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(super.animate(view, from, to),
            ObjectAnimator.ofFloat(view, View.ALPHA, to < from ? 1f : 0f, to < from ? 0f : 1f));
        return set;
    }
}
