package app.ads2

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import app.ads.util.AdState

import app.ads.loader.ActivityContextHolder
import app.ads.loader.InterstitialAdWrapper
import app.ads.loader.RewardedAdWrapper


/**
 * Callback shared by several call sites; [case] picks the action and what
 * [first], [second] and [third] hold.
 */
class AdDismissTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val case: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    fun runAction() {
        when (case) {
            0 -> {
                (first as Function0<*>).invoke()
                val activity = second as AppCompatActivity
                AdState.setShownOpenAd(activity, false)
                activity.lifecycle.removeObserver(third as ViewLifecycleObserver)
            }

            1 -> {
                val holder = first as AdHolder
                val loadedAd = holder.loadedAd
                // A loaded ad is shown on the given activity. With no ad, the optional live data
                // in third is set instead so its observer can continue; a null third signals
                // nothing.
                if (loadedAd != null) {
                    loadedAd.show(second as Activity)
                } else {
                    val data = third as MutableLiveData<Unit>?
                    holder.adConfigManager.name
                    holder.adConfigManager.adConfig.adType
                    data?.value = Unit
                }
            }

            2 -> {
                val holder = first as ActivityAdHolder
                val loadedAd = holder.loadedAd
                // Same as case 1, but for an ActivityAdHolder with an AppCompatActivity as second.
                if (loadedAd != null) {
                    loadedAd.show(second as AppCompatActivity)
                } else {
                    val data = third as MutableLiveData<Unit>?
                    holder.adConfigManager.name
                    holder.adConfigManager.adConfig.adType
                    data?.value = Unit
                }
            }

            // Cases 3 to 5 follow the same rule: show the wrapped ad if present, otherwise signal
            // the optional live data in third.
            3 -> {
                val appOpenAd = (first as ActivityContextHolder).loadedAd
                if (appOpenAd != null) {
                    appOpenAd.show(second as Activity)
                } else {
                    (third as MutableLiveData<Unit>?)?.value = Unit
                }
            }

            4 -> {
                val interstitialAd = (first as InterstitialAdWrapper).loadedAd
                if (interstitialAd != null) {
                    interstitialAd.show(second as AppCompatActivity)
                } else {
                    (third as MutableLiveData<Unit>?)?.value = Unit
                }
            }

            5 -> {
                val rewardedAdWrapper = first as RewardedAdWrapper
                val rewardedAd = rewardedAdWrapper.loadedAd
                if (rewardedAd != null) {
                    rewardedAd.show(second as AppCompatActivity)
                } else {
                    // The loading dialog is dismissed and dropped before signalling, so the
                    // observer does not find it still on screen.
                    val data = third as MutableLiveData<Unit>?
                    rewardedAdWrapper.dialog?.dismiss()
                    rewardedAdWrapper.dialog = null
                    data?.value = Unit
                }
            }

            // Cases 6 and up belonged to library code (DivKit, OkHttp) that R8 merged here.
        }
    }

    override fun invoke(): Any? {
        runAction()
        return Unit
    }
}
