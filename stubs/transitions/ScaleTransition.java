// Stand-in for DivKit's scale transition (DivKit isn't in the build) under the name LayoutUtils uses:
// an appearing view grows from the factor (0 when none) to full size, a disappearing one shrinks to it.
package transitions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

import app.ads.util.InterpolatorMapper;
import app.lazy.InterpolatorSpec;

public class ScaleTransition extends Visibility {
    private final float factor;

    public ScaleTransition(InterpolatorSpec spec, Float factor) {
        this.factor = factor == null ? 0f : factor;
        if (spec != null && spec.interpolator != null) {
            setInterpolator(InterpolatorMapper.toInterpolator(spec.interpolator));
        }
    }

    protected Animator animate(View view, float from, float to) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to));
        return set;
    }

    @Override
    public Animator onAppear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return animate(view, factor, 1f);
    }

    @Override
    public Animator onDisappear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return animate(view, 1f, factor);
    }
}
