/*
 * Copies each frame's Float value from a ValueAnimator into one of two values on an AnimatedView
 * and schedules a redraw.
 */
package view.animation

import android.animation.ValueAnimator

class AnimatedViewUpdater(
    val owner: AnimatedView<*>,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 0 drives primaryAnimationValue; any other mode drives secondaryAnimationValue.
        when (mode) {
            0 -> {
                owner.primaryAnimationValue = animation.animatedValue as Float
                owner.postInvalidateOnAnimation()
            }
            else -> {
                owner.secondaryAnimationValue = animation.animatedValue as Float
                owner.postInvalidateOnAnimation()
            }
        }
    }
}
