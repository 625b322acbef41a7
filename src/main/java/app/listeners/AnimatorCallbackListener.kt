package app.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ads.animation.AnimationState

/** Animator listener of the ad loading countdown: at the end it runs the state's end action. */
class AnimatorCallbackListener(private val kind: Int, private val target: Any) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        (target as AnimationState).listener?.invoke()
    }
}
