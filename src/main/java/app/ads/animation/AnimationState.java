/*
 * Mutable holder pairing an int-taking transition callback and a no-argument listener with an
 * animator.
 */
package app.ads.animation;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnimationState {
    public Function1<Integer, Unit> transition;
    public Function0<?> listener;
    public ValueAnimator animator;
}
