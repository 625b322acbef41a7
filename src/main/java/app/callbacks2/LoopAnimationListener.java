/*
 * Chains animations on one image. When the animation this listener watches ends, it starts the
 * stored animation on the stored view, and if it is attached to that same animation, the animation
 * replays without end.
 */
package app.callbacks2;

import android.view.animation.Animation;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

// Starts the follow-up animation on the image each time the observed one ends
public final class LoopAnimationListener implements Animation.AnimationListener {
    public final ImageView imageView;
    public final Animation animation;

    public LoopAnimationListener(ImageView imageView2, Animation animation2) {
        this.imageView = imageView2;
        this.animation = animation2;
    }

    @Override
    public final void onAnimationEnd(Animation animation2) {
        // Throws if the framework passes a null animation. The same check guards the other
        // callbacks.
        Intrinsics.checkNotNullParameter(animation2, "anim");
        this.imageView.startAnimation(this.animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation2) {
        Intrinsics.checkNotNullParameter(animation2, "anim");
    }

    @Override
    public final void onAnimationStart(Animation animation2) {
        Intrinsics.checkNotNullParameter(animation2, "anim");
    }
}
