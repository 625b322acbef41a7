/*
 * Loads an inline ad into a FrameLayout and shows it once it is ready. caseIndex 0 loads a banner,
 * 1 a native ad through the nativeAds cache, and any other value a native ad through the
 * yandexNativeAds cache. Each branch checks the config, binds the container to lifecycleOwner, may
 * inflate a shimmer placeholder, reuses or creates a holder cached by the manager's name, and
 * hands it callbacks wrapped as one-shot live data. The holder is kept in a Ref.ObjectRef so that
 * the NativeAdHandler and AdRetryHandler callbacks act on the same instance the cache ends up
 * holding. The banner branch also builds and sends the AdView request itself.
 */
package app.ads2

import android.content.res.Resources
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads.loader.NativeAdWrapper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref

class AdLoadTask(
    private val adConfigManager: AdConfigManager,
    private val onAdSkipped: (() -> Unit)?,
    private val cache: AdManager,
    private val container: FrameLayout?,
    private val lifecycleOwner: LifecycleOwner,
    private val onAdShown: (() -> Unit)?,
    private val onAdFailed: ((String) -> Unit)?,
    private val onAdImpression: (() -> Unit)?,
    private val onAdClicked: (() -> Unit)?,
    private val caseIndex: Int
) : (Unit) -> Unit {

    /**
     * Shortcut for the banner path: caseIndex is fixed to 0, and container comes before cache
     * here, the reverse of the primary constructor's order.
     */
    constructor(
        adConfigManager: AdConfigManager,
        onAdSkipped: (() -> Unit)?,
        container: FrameLayout?,
        lifecycleOwner: LifecycleOwner,
        cache: AdManager,
        onAdShown: (() -> Unit)?,
        onAdFailed: ((String) -> Unit)?,
        onAdImpression: (() -> Unit)?,
        onAdClicked: (() -> Unit)?
    ) : this(
        adConfigManager,
        onAdSkipped,
        cache,
        container,
        lifecycleOwner,
        onAdShown,
        onAdFailed,
        onAdImpression,
        onAdClicked,
        0
    )

    override fun invoke(p0: Unit) {
        loadAd(p0)
    }

    fun loadAd(v: Unit) {
        val state = AdsDisabledDenied.INSTANCE
        when (caseIndex) {
            0 -> {
                val config = adConfigManager.adConfig
                if (!config.isAdShow) {
                    onAdSkipped?.invoke()
                    "${adConfigManager.name}_${config.adType} $state".logDebug()
                    return
                }
                // Binding happens only after the show check, so a denied request never binds the
                // container.
                bindLayoutToLifecycle(container, lifecycleOwner)
                // The shimmer placeholder is inflated only when shouldSkipAds is false for this
                // config, a container exists, and the config asks for a loading view.
                if (
                    !(cache.getApplication()).shouldSkipAds(config) &&
                    container != null &&
                    config.isShowLoadingBeforeAd
                ) {
                    val shimmerLayout = config.bannerAdLoadingLayout
                    inflateShimmerAd(cache.getApplication(), container, shimmerLayout)
                }
                // An ObjectRef is used instead of a plain local so that NativeAdHandler, created
                // below, reads the same loader that is stored back into bannerAds.
                val adRef = Ref.ObjectRef<Any>()
                adRef.element = cache.bannerAds[adConfigManager.name]
                if (adRef.element == null) {
                    adRef.element = BannerAdsLoader(cache.getApplication())
                }
                // Without a configured size, an anchored adaptive size is computed from the
                // container width in dp. For example, an unmeasured container (width 0) on a 1080
                // px screen at density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392.
                var bannerAdSize = config.bannerAdSize
                if (bannerAdSize == null) {
                    val context = cache.getApplication()
                    val containerWidth = container?.width ?: 0
                    val displayMetrics = Resources.getSystem().displayMetrics
                    val density = displayMetrics.density
                    val widthPixels = containerWidth.toFloat()
                    // Falls back to the screen width while the container is not laid out yet
                    val adWidth = ((if (widthPixels == 0f) displayMetrics.widthPixels.toFloat() else widthPixels) / density).toInt()
                    bannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
                }
                val bannerAdLoader = adRef.element as BannerAdsLoader
                val callback = lifecycleOwner.toOneShotLiveData(NativeAdHandler(adRef, container, onAdShown))
                val callback2 = lifecycleOwner.toOneShotLiveData(AdErrorHandler(container, onAdFailed, 0))
                val callback3 = lifecycleOwner.toOneShotLiveData(UnitCallbackAdapter(2, onAdImpression))
                val callback4 = lifecycleOwner.toOneShotLiveData(UnitCallbackAdapter(3, onAdClicked))
                val callback5 = lifecycleOwner.toOneShotLiveData(UnitCallbackAdapter(4, onAdSkipped))
                bannerAdLoader.adConfigManager = adConfigManager
                bannerAdLoader.adConfig = config
                bannerAdLoader.loadedData = callback
                bannerAdLoader.errorData = callback2
                bannerAdLoader.shownData = callback3
                bannerAdLoader.closedData = callback4
                // as? leaves adSize null when the config value is not an AdSize; the request below
                // then falls back to AdSize.BANNER.
                bannerAdLoader.adSize = bannerAdSize as? AdSize
                val result = bannerAdLoader.checkAdStatus()
                // Only ReadyToGoDenied proceeds. Anything else fires the skip callback and logs
                // the result with the loader's tag.
                val isSuccess = result == ReadyToGoDenied.INSTANCE
                val adLog = bannerAdLoader.TAG
                if (isSuccess) {
                    // There are three cases. Loaded but not shown delivers the existing adView and
                    // sends no request. Loaded and shown delivers it once more, then starts a
                    // fresh request. Not loaded starts a fresh request only.
                    if (bannerAdLoader.isAdLoaded && !bannerAdLoader.isAdShown) {
                        callback.setValue(bannerAdLoader.adView)
                    } else {
                        if (bannerAdLoader.isAdLoaded && bannerAdLoader.isAdShown) {
                            callback.setValue(bannerAdLoader.adView)
                        }
                        // Both flags are cleared before the new request starts, so a call made
                        // while it is pending takes the not-loaded path and requests again.
                        bannerAdLoader.isAdShown = false
                        bannerAdLoader.isAdLoaded = false
                        "${bannerAdLoader.adConfigManager.name}_${config.adType} Ad loaded request".logError(adLog)
                        // The analytics event is named "<manager name>_<adType>_request".
                        val eventName = "${bannerAdLoader.adConfigManager.name}_${config.adType}_request"
                        val context = bannerAdLoader.appContext
                        context.logAnalyticsEvent(eventName)
                        bannerAdLoader.getAnalyticsTracker().trackAdRequest()
                        // A new AdView replaces any previous one on every request. Its size and ad
                        // unit id are set before loadAd, as the Mobile Ads SDK requires.
                        val adView = AdView(context)
                        bannerAdLoader.adView = adView
                        var adSize = bannerAdLoader.adSize
                        if (adSize == null) {
                            adSize = AdSize.BANNER
                        }
                        adView.setAdSize(adSize)
                        val currentAdView = bannerAdLoader.adView
                        if (currentAdView != null) {
                            val adConfig = bannerAdLoader.adConfig
                            currentAdView.setAdUnitId(context.resolveString(adConfig.adId))
                        }
                        val adRequest = AdRequest.Builder().build()
                        val requestAdView = bannerAdLoader.adView
                        if (requestAdView != null) {
                            requestAdView.loadAd(adRequest)
                        }
                        val listenerAdView = bannerAdLoader.adView
                        if (listenerAdView != null) {
                            listenerAdView.setAdListener(BannerAdListener(bannerAdLoader, adConfigManager))
                        }
                    }
                } else {
                    callback5.setValue(Unit)
                    "${adConfigManager.name}_${config.adType} $result".logError(adLog)
                }
                // Stored even when the status check fails, so a newly created loader is still
                // cached under the manager's name.
                cache.bannerAds[adConfigManager.name] = adRef.element as BannerAdsLoader
            }
            1 -> {
                val config = adConfigManager.adConfig
                if (!config.isAdShow) {
                    onAdSkipped?.invoke()
                    "${adConfigManager.name}_${adConfigManager.adConfig.adType} $state".logDebug()
                    return
                }
                // Callbacks go to loadAd by position: loaded, failed, impression, clicked,
                // skipped, then false. After a click, AdRetryHandler makes the same call with true
                // and the holder's stored callbacks when the config allows a reload.
                val adRef = Ref.ObjectRef<Any>()
                adRef.element = cache.nativeAds[adConfigManager.name]
                bindLayoutToLifecycle(container, lifecycleOwner)
                if (adRef.element == null) {
                    adRef.element = NativeAdHolder(cache.getApplication())
                }
                // Unlike the banner branch, the shimmer is also skipped when the cached holder
                // already has an ad loaded.
                if (
                    !(cache.getApplication()).shouldSkipAds(config) &&
                    container != null &&
                    config.isShowLoadingBeforeAd &&
                    !(adRef.element as NativeAdHolder).isAdLoaded
                ) {
                    inflateShimmerAd(cache.getApplication(), container, config.nativeAdLayout)
                }
                (adRef.element as NativeAdHolder).loadAd(
                    adConfigManager,
                    lifecycleOwner.toOneShotLiveData(NativeAdHandler(onAdShown, adRef, container, 1)),
                    lifecycleOwner.toOneShotLiveData(CallbackAdapter(3, onAdFailed as ((Any?) -> Any?)?)),
                    lifecycleOwner.toOneShotLiveData(UnitCallbackAdapter(7, onAdImpression)),
                    lifecycleOwner.toOneShotLiveData(AdRetryHandler(onAdClicked, config, adRef, 0)),
                    lifecycleOwner.toOneShotLiveData(UnitCallbackAdapter(8, onAdSkipped)),
                    false
                )
                // Written back after the load starts, so a new holder is kept for the next call
                // with the same name.
                cache.nativeAds[adConfigManager.name] = adRef.element as NativeAdHolder
            }
            else -> {
                // This branch uses the remote-fetched config for the show check, the shimmer
                // decision, and the retry handler.
                val config = adConfigManager.adConfig.fetchAdConfigFromRemote(adConfigManager.name)
                if (!config.isAdShow) {
                    onAdSkipped?.invoke()
                    "${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad request denied".logDebug()
                    return
                }
                val adRef = Ref.ObjectRef<Any>()
                adRef.element = cache.yandexNativeAds[adConfigManager.name]
                bindLayoutToLifecycle(container, lifecycleOwner)
                if (adRef.element == null) {
                    adRef.element = NativeAdWrapper(cache.getApplication())
                }
                if (
                    !(cache.getApplication()).shouldSkipAds(config) &&
                    container != null &&
                    config.isShowLoadingBeforeAd &&
                    !(adRef.element as NativeAdWrapper).isAdLoaded
                ) {
                    inflateShimmerAd(cache.getApplication(), container, config.nativeAdLayout)
                }
                (adRef.element as NativeAdWrapper).loadAd(
                    adConfigManager,
                    lifecycleOwner.toOneShotLiveData(NativeAdHandler(onAdShown, adRef, container, 3)),
                    lifecycleOwner.toOneShotLiveData(CallbackAdapter(7, onAdFailed as ((Any?) -> Any?)?)),
                    lifecycleOwner.toOneShotLiveData(UnitCallbackAdapter(18, onAdImpression)),
                    lifecycleOwner.toOneShotLiveData(AdRetryHandler(onAdClicked, config, adRef, 1)),
                    lifecycleOwner.toOneShotLiveData(UnitCallbackAdapter(19, onAdSkipped)),
                    false
                )
                cache.yandexNativeAds[adConfigManager.name] = adRef.element as NativeAdWrapper
            }
        }
    }
}
