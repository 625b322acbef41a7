package app.ads.animation;

import android.animation.ValueAnimator;

import functions.Action;
import functions.BooleanAction;

/**
 * Plain mutable holder; every field starts null until a caller sets it.
 */
public final class AnimationState {
    public BooleanAction transition;
    public Action listener;
    public ValueAnimator animator;
}
