/*
 * Loads a Yandex native ad through NativeAdBase and reveals its container while an ad is held.
 * Each successful load resets impressionTracked, then attaches a new NativeAdEventTracker bound to
 * this wrapper and the current adConfigManager, and only then passes the ad to loaded. A failed
 * load passes the error description to failedToLoad.
 */
package app.ads.loader

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import app.ads2.NativeAdBase
import app.ads2.resolveString
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

/** Yandex native ad of one slot (kept in AdManager.yandexNativeAds); NativeAdEventTracker hears its events. */
class NativeAdWrapper(context: Application) : NativeAdBase<NativeAd>(context, "YandexNativeX", "y_") {
    /**
     * Reset on every load, so an impression record starts afresh for each new ad.
     */
    @JvmField var impressionTracked = false

    override fun request() {
        val loader = NativeAdLoader(context)
        loader.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(ad: NativeAd) {
                // Reset before loaded, so the flag never carries over from the previous ad.
                impressionTracked = false
                ad.setNativeAdEventListener(NativeAdEventTracker(adConfigManager, this@NativeAdWrapper))
                loaded(ad)
            }

            override fun onAdFailedToLoad(error: AdRequestError) = failedToLoad(error.description)
        })
        loader.loadAd(NativeAdRequestConfiguration.Builder(context.resolveString(adConfig.adIdYandex)).build())
    }

    /** Makes [container] visible for the held ad; the Yandex views are bound by the SDK. */
    fun showAd(container: FrameLayout?) {
        // Without a held ad or a container nothing happens: no show is tracked and the container's
        // visibility is left as it was.
        if (loadedAd == null || container == null) return
        container.visibility = View.VISIBLE
        analyticsTracker.trackAdShow()
    }
}
