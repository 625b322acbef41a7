/*
 * Feeds a Google banner's events to its BannerAdsLoader: each event logs an analytics event,
 * updates the loader's tracker and signals one of the loader's live data.
 */
package app.ads2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Listener of a Google banner: routes its events to the [loader]'s live data, logs and counts them. */
class BannerAdListener(private val loader: BannerAdsLoader, private val manager: AdConfigManager) : AdListener() {
    /**
     * Read again on each event, so event names follow the manager's current config, in the form
     * <slot>_<type>_loaded and so on.
     */
    private val name get() = "${manager.name}_${manager.adConfig.adType}"

    override fun onAdLoaded() {
        loader.isAdLoaded = true
        loader.appContext.logAnalyticsEvent("${name}_loaded")
        loader.getAnalyticsTracker().trackAdLoaded()
        // Observers receive the loader's adView itself, and isAdLoaded is already true when they
        // are told.
        loader.loadedData?.value = loader.adView
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        loader.appContext.logAnalyticsEvent("${name}_failed")
        (error.toString()).logError(loader.TAG)
        loader.getAnalyticsTracker().trackAdLoadFailed()
        loader.errorData?.value = error.message
    }

    override fun onAdImpression() {
        loader.isAdShown = true
        loader.appContext.logAnalyticsEvent("${name}_impression")
        loader.getAnalyticsTracker().trackAdImpression()
        loader.shownData?.value = Unit
    }

    override fun onAdClicked() {
        loader.appContext.logAnalyticsEvent("${name}_clicked")
        loader.getAnalyticsTracker().trackAdClicked()
        loader.closedData?.value = Unit
    }
}
