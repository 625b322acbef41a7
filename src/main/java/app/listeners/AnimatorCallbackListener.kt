package app.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ads.animation.AnimationState
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.SplashActivity

/**
 * Animator end listener; kind 9 is the splash loader (SplashActivity), any other kind the ad loading
 * countdown, which at the end runs the state's end action.
 */
class AnimatorCallbackListener(private val kind: Int, private val target: Any) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // The splash loader ran out without the splash ad being shown: go on.
            9 -> (target as SplashActivity).let { if (!it.isAdShown) SplashActivity.openNextScreen(it) }
            else -> (target as AnimationState).listener?.invoke()
        }
    }
}
