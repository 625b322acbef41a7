/*
 * Loads a banner into a container for one placement, keyed by the manager's name. The remote
 * config decides first, and a refusal calls onDenied and stops. Otherwise a placeholder may be
 * shown, a BannerLoader is taken from the shared nativeViews cache or created, and the ad size is
 * worked out from the container. The caller's callbacks are then wrapped as owner-bound events and
 * stored on the loader. The loader's state check either reports denial or leads to showing an
 * already loaded view, starting a new request, or both, and the loader is then stored in the
 * cache.
 */
package app.ads2

import android.content.res.Resources
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads.config.AdRequest2
import app.ads.loader.BannerEventListener
import app.ads.loader.BannerLoader
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class BannerLoadLambda(
    val manager: AdConfigManager,
    val onDenied: (() -> Unit)?,
    val container: FrameLayout?,
    val lifecycleOwner: LifecycleOwner,
    val cache: AdManagerBase,
    val onReady: (() -> Unit)?,
    val onFailure: ((String) -> Unit)?,
    val onAction: (() -> Unit)?,
    val onClose: (() -> Unit)?
) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val mAdConfigManager = this.manager
        val config =
            mAdConfigManager.adConfig.fetchAdConfigFromRemote(mAdConfigManager.name)

        val shouldShowAd = config.isAdShow
        val value = Unit

        val adConfig = mAdConfigManager.adConfig
        val onAdDenied = this.onDenied

        if (!shouldShowAd) {
            onAdDenied?.invoke()
            (mAdConfigManager.name + "_" + adConfig.adType + " Ad request denied").logDebug()
        } else {
            val bindLayoutToLifecycle = this.container
            val owner = this.lifecycleOwner
            // The container may be null here. The placeholder and size steps below each check for
            // null themselves.
            bindLayoutToLifecycle(bindLayoutToLifecycle, owner)

            val adManagerBase = this.cache
            // The placeholder needs all three conditions: ads not skipped for this config, a
            // container to draw into, and the config's loading flag set.
            if (!adManagerBase.application.shouldSkipAds(config) && bindLayoutToLifecycle != null && config.isShowLoadingBeforeAd) {
                inflateShimmerAd(adManagerBase.application, bindLayoutToLifecycle, config.bannerAdLoadingLayout)
            }
            // Reuse the loader cached for this placement, if there is one
            val loaderRef = Ref.ObjectRef<Any>()
            val cachedLoaders = adManagerBase.nativeViews
            val cachedLoader = cachedLoaders[mAdConfigManager.name]
            loaderRef.element = cachedLoader
            // A new loader is created only on a cache miss. It joins the cache at the end of this
            // branch, so the next call for the same name reuses it together with its loaded, shown
            // and loading flags.
            if (cachedLoader == null) {
                loaderRef.element = BannerLoader(adManagerBase.application)
            }
            val bannerAdSize = config.bannerAdSize
            val adSize: BannerAdSize? = if (bindLayoutToLifecycle != null) {
                val context = bindLayoutToLifecycle.context
                val displayMetrics = Resources.getSystem().displayMetrics
                val density = displayMetrics.density
                val width = bindLayoutToLifecycle.width.toFloat()
                // Container width in dp; the screen width is used while the container has no width yet
                val widthDp = ((if (width == 0f) displayMetrics.widthPixels.toFloat() else width) / density).toInt()
                val selectedAdSize: BannerAdSize? = if (bannerAdSize == AdRequest2.STICKY) {
                    BannerAdSize.stickySize(context, widthDp)
                } else {
                    // An inline banner gets the container width and a maximum height of 60 dp.
                    BannerAdSize.inlineSize(context, widthDp, 60)
                }
                // Falls back to a sticky size 350 dp wide, the same size used when there is no
                // container.
                selectedAdSize ?: BannerAdSize.stickySize(adManagerBase.application, 350)
            } else {
                BannerAdSize.stickySize(adManagerBase.application, 350)
            }
            val loader = loaderRef.element as BannerLoader
            // The loaded handler gets loaderRef itself rather than the loader, which is the same
            // holder whose element goes into the cache below.
            val loaderChecker = owner.toOneShotLiveData(NativeAdHandler(bindLayoutToLifecycle, onReady, loaderRef))

            val failedEvent = owner.toOneShotLiveData(AdErrorHandler(bindLayoutToLifecycle, onFailure, 1))

            val actionEvent = owner.toOneShotLiveData(UnitCallbackAdapter(13, onAction))

            val closeEvent = owner.toOneShotLiveData(UnitCallbackAdapter(14, onClose))

            // This event is built here but never given to the loader. It fires only below, when
            // the state check does not pass, and then calls onDenied.
            val deniedEvent = owner.toOneShotLiveData(UnitCallbackAdapter(15, onAdDenied))

            loader.mAdConfigManager = mAdConfigManager
            loader.adConfig = adConfig.fetchAdConfigFromRemote(mAdConfigManager.name)
            loader.loadedEvent = loaderChecker
            loader.failedEvent = failedEvent
            loader.actionEvent = actionEvent
            loader.closeEvent = closeEvent
            val adError = loader.checkLoadState()

            // Only ReadyToGoDenied.INSTANCE lets the ad be shown or requested. Any other result is
            // logged and routed to the denied event.
            val isReady = adError == ReadyToGoDenied.INSTANCE
            val loadAdStates = loader.tag
            if (!isReady) {
                deniedEvent.setValue(value)
                (mAdConfigManager.name + "_" + adConfig.adType + " " + adError).logError(loadAdStates)
            } else {
                run {
                    // A loaded view that has not been shown goes straight to the loaded event, and
                    // no new request is made. A loaded view that was already shown is handed over
                    // again, and then falls through so that a new request can start.
                    if (loader.isAdLoaded) {
                        if (!loader.isAdShown) {
                            val bannerAdView = loader.bannerAdView
                            loaderChecker.setValue(bannerAdView)
                            return@run
                        }
                        val bannerAdView2 = loader.bannerAdView
                        loaderChecker.setValue(bannerAdView2)
                    }

                    // isLoading blocks a second request while one is running. The flags are reset
                    // before the request, so the old view no longer counts as loaded or shown.
                    if (!loader.isLoading) {
                        loader.isLoading = true
                        loader.isAdShown = false
                        loader.isAdLoaded = false

                        ("y_${loader.mAdConfigManager.name}_${adConfig.adType} Ad loaded request").logError(loadAdStates)
                        val requestManager = loader.mAdConfigManager
                        val requestEvent = "y_${requestManager.name}_${adConfig.adType}_request"
                        val context = loader.context
                        context.logAnalyticsEvent(requestEvent)
                        loader.analyticsTracker.trackAdRequest()

                        // Each request puts a new BannerAdView on the loader, replacing the view
                        // from any earlier load.
                        loader.bannerAdView = BannerAdView(context)
                        val adConfig2 = loader.adConfig
                        val resolvedString = context.resolveString(adConfig2.adIdYandex)
                        Log.d(loadAdStates, "loadYandexBannerAdX: $resolvedString")
                        if (adSize != null) {
                            loader.bannerAdView?.setAdSize(adSize)
                        }
                        loader.bannerAdView?.setAdUnitId(resolvedString)
                        val bannerAdEventListener = BannerEventListener(loader, mAdConfigManager)
                        loader.bannerAdView?.setBannerAdEventListener(bannerAdEventListener)
                        val banner = AdRequest.Builder().build()
                        loader.bannerAdView?.loadAd(banner)
                    }
                }
            }
            // Stores the loader under the placement name whether it was reused or created, and
            // whether the state check passed or not.
            cachedLoaders.put(mAdConfigManager.name, loaderRef.element as BannerLoader)
        }
        return value
    }
}
