/*
 * Holds one Yandex banner view and the state around it, which BannerEventListener updates as the
 * SDK reports. mAdConfigManager and adConfig are lateinit and must be set before checkLoadState,
 * showAd or the tracker is used, or access throws. checkLoadState decides whether the banner may
 * appear, and showAd uses that answer either to move the view into a container or to hide the
 * container.
 */
package app.ads.loader

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.ads.util.AdException
import app.ads2.AdConfigManager
import app.ads2.AdRequestDenied
import app.ads2.AdsDisabledDenied
import app.ads2.OfflineDenied
import app.ads2.PremiumDenied
import app.ads2.ReadyToGoDenied
import app.ads2.isNetworkAvailable
import app.ads2.isPremiumUser
import com.hm.admanagerx.AdConfig
import com.hm.admanagerx.adsanalysis.AdAnalyticsTracker
import com.yandex.mobile.ads.banner.BannerAdView

/** Yandex banner of one slot (kept in AdManager.nativeViews). */
class BannerLoader(@JvmField val context: Application) {
    @JvmField val tag = "YandexBannerX"
    lateinit var mAdConfigManager: AdConfigManager
    lateinit var adConfig: AdConfig
    @JvmField var bannerAdView: BannerAdView? = null
    @JvmField var isAdLoaded = false
    @JvmField var isAdShown = false
    @JvmField var isLoading = false
    /**
     * The in projection lets a live datum of a wider element type receive the value, e.g. a
     * MutableLiveData<Any> as failedEvent for its String.
     */
    @JvmField var loadedEvent: MutableLiveData<in Any>? = null
    @JvmField var failedEvent: MutableLiveData<in String>? = null
    @JvmField var actionEvent: MutableLiveData<in Unit>? = null
    @JvmField var closeEvent: MutableLiveData<in Unit>? = null
    /**
     * Built on first use from mAdConfigManager and adConfig, so the prefix is fixed by their
     * values at that moment and later changes do not rename it.
     */
    val analyticsTracker by lazy { AdAnalyticsTracker("y_${mAdConfigManager.name}_${adConfig.adType}") }

    /** The first reason that applies, in BannerAdsLoader's order; ReadyToGoDenied lets the banner go ahead. */
    fun checkLoadState(): AdException = when {
        // The first matching case wins. A premium user who is offline gets OfflineDenied, and a
        // loading banner for a premium user gets PremiumDenied, because isLoading is checked last.
        !context.isNetworkAvailable() -> OfflineDenied.INSTANCE
        context.isPremiumUser() -> PremiumDenied.INSTANCE
        !adConfig.isAdShow -> AdsDisabledDenied.INSTANCE
        isLoading -> AdRequestDenied.INSTANCE
        else -> ReadyToGoDenied.INSTANCE
    }

    /** Moves the loaded banner into [container], or hides the container when the banner is denied. */
    fun showAd(container: FrameLayout?) {
        val view = bannerAdView
        // A denied state or a missing view empties and hides the container. A banner shown earlier
        // is therefore removed when, for example, the device goes offline or a new load sets
        // isLoading.
        if (checkLoadState() != ReadyToGoDenied.INSTANCE || view == null) {
            container?.removeAllViews()
            container?.visibility = View.GONE
            return
        }
        (view.parent as? ViewGroup)?.removeView(view)
        container?.removeAllViews()
        container?.visibility = View.VISIBLE
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        container?.addView(view, ViewGroup.LayoutParams(-1, -2))
        // Set and tracked even when container is null and nothing was added.
        isAdShown = true
        analyticsTracker.trackAdShow()
    }
}
