/*
 * Loads and tracks a Yandex app-open ad through the FullScreenAdHolder base. request builds a
 * fresh AppOpenAdLoader whose callback either attaches the shared event listener and hands the ad
 * to loaded, or reports failedToLoad with the error description. Show events go to the base's
 * shown, failedToShow and closed, and clicks and impressions go to its analytics tracker. Closing
 * chains straight into the next load, so the slot refills itself after each show.
 */
package app.ads.loader

import android.app.Application
import app.ads2.AdConfigManager
import app.ads2.FullScreenAdHolder
import app.ads2.resolveString
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

/** Yandex app-open ad of one slot (kept in AdManager.yandexAppOpenAds). */
class ActivityContextHolder(context: Application) :
    FullScreenAdHolder<AppOpenAd>(context, "YandexAppOpenX", "y_", showCase = 3) {
    /**
     * One listener object is reused for every ad this holder loads; it only forwards to the base
     * class and the tracker.
     */
    private val events = object : AppOpenAdEventListener {
        override fun onAdShown() = shown()
        override fun onAdFailedToShow(adError: AdError) = failedToShow()
        override fun onAdDismissed() = closed()
        override fun onAdClicked() = analyticsTracker.trackAdClicked()
        override fun onAdImpression(impressionData: ImpressionData?) = analyticsTracker.trackAdImpression()
    }

    /**
     * A new loader is made per request; the ad unit id is adConfig.adIdYandex passed through
     * resolveString.
     */
    override fun request(manager: AdConfigManager) {
        val loader = AppOpenAdLoader(context)
        loader.setAdLoadListener(object : AppOpenAdLoadListener {
            override fun onAdLoaded(ad: AppOpenAd) {
                // The listener is set before loaded, so show events are heard from the first show
                // on.
                ad.setAdEventListener(events)
                loaded(ad)
            }

            override fun onAdFailedToLoad(error: AdRequestError) = failedToLoad(error.description)
        })
        loader.loadAd(AdRequestConfiguration.Builder(context.resolveString(adConfig.adIdYandex)).build())
    }

    /** After a shown ad closes the next one is requested. */
    override fun closed() {
        super.closed()
        // Runs after super.closed and reuses the base's stored manager and callbacks (loadedData,
        // errorData), with null for the last argument.
        loadAd(adConfigManager, loadedData, errorData, null)
    }
}
