/*
 * Drives the splash screen's stages, with behavior picked by the step given at construction. Step
 * 0 requests the splash interstitial and animates the progress bar. Step 1 clears the
 * shown-open-ad flag and marks the activity resumed. Any other step opens the next screen. Step 0
 * builds the later steps, plus a step-1 SplashConfigHandler, and hands them to the ad manager as
 * callbacks.
 */
package app.click

import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.ads2.isNetworkAvailable
import app.ads2.isPremiumUser
import android.animation.ValueAnimator
import app.ads.animation.AnimatorUpdateHandler
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.SplashActivity
import app.ads.util.AdState
import app.listeners.AnimatorCallbackListener

class SplashTask(private val activity: SplashActivity, private val step: Int) : () -> Unit {
    override fun invoke() {
        execute()
    }

    fun execute() {
        when (step) {
            0 -> {
                // apply sets the ad type to "inter" on the shared splash config object before the
                // load call reads it.
                AdManager.instance.loadFullscreenAd(this.activity, AdConfigManager.INTER_AD_SPLASH.apply { adConfig.adType = "inter" }, SplashTask(this.activity, 1), SplashConfigHandler(this.activity, 1), SplashTask(this.activity, 2))
                // Non-premium users with a network get a 12000 ms animation. Everyone else gets
                // 3000 ms.
                val loadingTime = if (!this.activity.isPremiumUser() && this.activity.isNetworkAvailable()) {
                    12000L
                } else {
                    3000L
                }
                this.activity.loadingAnimator = ValueAnimator.ofInt(0, this.activity.pbLoading.max).setDuration(loadingTime)
                this.activity.loadingAnimator?.addUpdateListener(AnimatorUpdateHandler(1, this.activity))
                this.activity.loadingAnimator?.addListener(AnimatorCallbackListener(9, this.activity))
                this.activity.loadingAnimator?.start()
            }
            1 -> {
                AdState.setShownOpenAd(this.activity, false)
                this.activity.isResumed = true
            }
            else -> {
                SplashActivity.openNextScreen(this.activity)
            }
        }
    }
}
