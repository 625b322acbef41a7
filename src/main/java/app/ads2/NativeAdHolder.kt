/*
 * Requests a Google native ad through AdLoader and shows it: the builder's native callback passes
 * the ad to loaded, and its listener routes failure, impression and click to the base class's live
 * data and tracker.
 */
package app.ads2

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** Google native ad of one slot (kept in AdManager.nativeAds). */
class NativeAdHolder(context: Application) : NativeAdBase<NativeAd>(context, "NativeAdsX") {
    override fun request() {
        AdLoader.Builder(context, context.resolveString(adConfig.adId))
            .forNativeAd { ad -> loaded(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = failedToLoad(error.message)

                override fun onAdImpression() {
                    context.logAnalyticsEvent("${name}_impression")
                    analyticsTracker.trackAdImpression()
                    onImpression?.value = Unit
                }

                override fun onAdClicked() {
                    context.logAnalyticsEvent("${name}_clicked")
                    analyticsTracker.trackAdClicked()
                    onClicked?.value = Unit
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun loaded(ad: NativeAd) {
        // On a reload the previous ad is destroyed before the new one replaces it in loadedAd.
        loadedAd?.destroy()
        super.loaded(ad)
    }

    /** Puts the held ad into [container] in the slot's native layout. */
    fun showAd(container: FrameLayout?) {
        val ad = loadedAd ?: return
        if (container == null) return
        // Inflated without attaching, so the view can be bound to the ad before it replaces the
        // container's children.
        val view = LayoutInflater.from(container.context).inflate(adConfig.nativeAdLayout, container, false)
        (view as? NativeAdView)?.setNativeAd(ad)
        // The view is added even when the layout's root is not a NativeAdView, in which case no ad
        // was bound to it.
        container.removeAllViews()
        container.addView(view)
        container.visibility = View.VISIBLE
        analyticsTracker.trackAdShow()
    }
}
