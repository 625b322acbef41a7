/*
 * Keeps AnimatorFinder.activeAnimators in step with animators that stop. Each listener removes one
 * key, animatorData, from that map, and the mode decides whether cancel or end triggers the
 * removal. Start and repeat do nothing.
 */
package ui.transition;

import android.animation.Animator;

/**
 * Removes an animator entry from its finder: mode 0 does so on cancel,
 * any other mode on end.
 */
public final class AnimatorCleanupListener implements Animator.AnimatorListener {
    public final int mode;
    public final AnimatorFinder finder;
    /**
     * The key removed from the finder's map. Removing a key that is already gone does nothing.
     */
    public final kf.g_2 animatorData;

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationStart(Animator animation) {}

    public AnimatorCleanupListener(AnimatorFinder finder, kf.g_2 animatorData, int mode) {
        this.mode = mode;
        this.finder = finder;
        this.animatorData = animatorData;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Mode 0 ignores a normal end and waits for a cancel instead.
        switch (mode) {
            case 0:
                break;
            default:
                this.finder.activeAnimators.remove(this.animatorData);
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (mode) {
            case 0:
                this.finder.activeAnimators.remove(this.animatorData);
                return;
            default:
                return;
        }
    }
}
