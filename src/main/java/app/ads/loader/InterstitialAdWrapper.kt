/*
 * Loads and tracks a Yandex interstitial through FullScreenAdHolder. request makes a fresh
 * InterstitialAdLoader per call; its callback either attaches the shared event listener and passes
 * the ad to loaded, or passes the error description to failedToLoad. Show, show failure and
 * dismiss are forwarded to the base's shown, failedToShow and closed, while clicks and impressions
 * go to the tracker. Unlike the app-open holder, closing starts no new load here.
 */
package app.ads.loader

import android.app.Application
import app.ads2.AdConfigManager
import app.ads2.FullScreenAdHolder
import app.ads2.resolveString
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

/** Yandex interstitial of one slot (kept in AdManager.yandexInterstitialAds). */
class InterstitialAdWrapper(context: Application) :
    FullScreenAdHolder<InterstitialAd>(context, "YandexInterstitialX", "y_") {
    /**
     * Shared by every ad this holder loads; it only forwards to the base class and the tracker.
     */
    private val events = object : InterstitialAdEventListener {
        override fun onAdShown() = shown()
        override fun onAdFailedToShow(adError: AdError) = failedToShow()
        override fun onAdDismissed() = closed()
        override fun onAdClicked() = analyticsTracker.trackAdClicked()
        override fun onAdImpression(impressionData: ImpressionData?) = analyticsTracker.trackAdImpression()
    }

    /**
     * Each call builds its own loader; the ad unit id comes from adConfig.adIdYandex through
     * resolveString.
     */
    override fun request(manager: AdConfigManager) {
        val loader = InterstitialAdLoader(context)
        loader.setAdLoadListener(object : InterstitialAdLoadListener {
            override fun onAdLoaded(ad: InterstitialAd) {
                // Attached before loaded, so the base class receives an ad already wired for show
                // events.
                ad.setAdEventListener(events)
                loaded(ad)
            }

            override fun onAdFailedToLoad(error: AdRequestError) = failedToLoad(error.description)
        })
        loader.loadAd(AdRequestConfiguration.Builder(context.resolveString(adConfig.adIdYandex)).build())
    }
}
