/*
 * Translates Yandex banner callbacks into state on a BannerLoader: the loading and loaded flags,
 * analytics events, tracker counts and values posted to the loader's optional live data. Each
 * event name is built when the event fires, from the manager's name and ad type, so the prefix
 * follows whatever the manager holds at that moment.
 */
package app.ads.loader

import app.ads2.AdConfigManager
import app.ads2.logAnalyticsEvent
import app.ads2.logError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.banner.BannerAdEventListener

/** Events of a Yandex banner: sets the loader's flags, logs "y_<SLOT>_<type>_..." and fires its live data. */
class BannerEventListener(private val loader: BannerLoader, private val manager: AdConfigManager) : BannerAdEventListener {
    /**
     * A getter, not a stored value, so it reads manager.name and adType anew on each event; a name
     * HOME and a type printing as banner give y_HOME_banner_loaded.
     */
    private val name get() = "y_${manager.name}_${manager.adConfig.adType}"

    override fun onAdLoaded() {
        // Clearing isLoading lets checkLoadState stop answering AdRequestDenied for this banner.
        loader.isLoading = false
        loader.isAdLoaded = true
        loader.context.logAnalyticsEvent("${name}_loaded")
        loader.analyticsTracker.trackAdLoaded()
        // Observers receive the BannerAdView itself; each live datum is nullable and skipped when
        // unset.
        loader.loadedEvent?.value = loader.bannerAdView
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        // isAdLoaded is left as it was, so a banner loaded earlier still counts as loaded after a
        // later failure.
        loader.isLoading = false
        loader.context.logAnalyticsEvent("${name}_failed")
        error.toString().logError(loader.tag)
        loader.analyticsTracker.trackAdLoadFailed()
        loader.failedEvent?.value = error.description
    }

    override fun onAdClicked() {
        loader.context.logAnalyticsEvent("${name}_clicked")
        loader.analyticsTracker.trackAdClicked()
        loader.actionEvent?.value = Unit
    }

    override fun onLeftApplication() {}

    override fun onReturnedToApplication() {
        // Coming back from the click's destination is reported as a close; leaving the app reports
        // nothing.
        loader.closeEvent?.value = Unit
    }

    override fun onImpression(impressionData: ImpressionData?) {
        loader.context.logAnalyticsEvent("${name}_impression")
        loader.analyticsTracker.trackAdImpression()
    }
}
