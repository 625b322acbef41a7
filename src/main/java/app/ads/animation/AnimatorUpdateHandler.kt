/*
 * Sends each ValueAnimator frame to one of four targets chosen by type. Type 0 passes the Int
 * value to an AnimationState's transition callback. Type 1 drives the splash loading bar and
 * starts the splash interstitial once. Type 2 scrolls a View horizontally. Any other type sets a
 * q_2's u field from the animated fraction and requests a redraw.
 */
package app.ads.animation

import android.animation.ValueAnimator
import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.click.NoOpAction
import app.click.SplashTask
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.SplashActivity
import android.view.View
import te.q_2

// type selects which kind of target this listener updates
class AnimatorUpdateHandler(val type: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val target = target as AnimationState
                // The animator must produce Int values here; a null transition callback is
                // skipped.
                target.transition?.invoke(animation.animatedValue as Int)
            }
            1 -> {
                val target = target as SplashActivity
                target.pbLoading.progress = target.loadingAnimator?.animatedValue as Int
                // isAdShown is set before showAd, so later frames do not request the ad again.
                // Frames that arrive while the activity is not resumed only move the bar, and the
                // ad is tried on the first resumed frame.
                if (target.isResumed && !target.isAdShown) {
                    target.isAdShown = true
                    val adManager = AdManager.instance
                    val adType = AdConfigManager.INTER_AD_SPLASH
                    adType.adConfig.fullScreenAdLoadingLayout = R.layout.ad_loading_layout
                    AdManager.showAd(
                        adManager,
                        target,
                        adType,
                        NoOpAction,
                        SplashTask(target, 3),
                        SplashTask(target, 4),
                        null,
                        512
                    )
                }
            }
            2 -> {
                val target = target as View
                target.scrollTo(animation.animatedValue as Int, 0)
            }
            else -> {
                val target = target as q_2
                // At fraction 0.25, u becomes 0.75, and it reaches 0 on the last frame.
                target.u = 1f - animation.animatedFraction
                target.postInvalidateOnAnimation()
            }
        }
    }
}
