package app.ads2

import androidx.lifecycle.LifecycleOwner
import app.ads.loader.ActivityContextHolder
import app.ads.loader.InterstitialAdWrapper
import app.ads.loader.RewardedAdWrapper

/**
 * When invoked, loads one ad kind chosen by caseIndex. Values 0–4 each pick their own cache map
 * and holder type, and any other value takes the last branch. One holder per adConfigManager.name
 * is kept and reused on later calls.
 */
class AdLoadHandler(
    private val adConfigManager: AdConfigManager,
    private val onAdSkipped: (() -> Unit)?,
    private val cache: AdManagerBase,
    private val lifecycleOwner: LifecycleOwner,
    private val onAdLoaded: (() -> Unit)?,
    private val onAdFailed: ((String) -> Unit)?,
    private val caseIndex: Int
) : (Unit) -> Unit {

    /**
     * The Unit argument is ignored; every call repeats the gate check and starts a fresh load.
     */
    override fun invoke(p1: Unit) {
        handleAdEvent(p1)
    }

    fun handleAdEvent(v: Unit) {
        val state = AdsDisabledDenied
        when (caseIndex) {
            0 -> {
                val config = adConfigManager.adConfig
                // Cases 0–2 gate on the local adConfig. A disabled ad calls onAdSkipped
                // synchronously and returns before any holder is created or cached.
                if (!config.isAdShow) {
                    onAdSkipped?.invoke()
                    AdUtils.logDebug("${adConfigManager.name}_${config.adType} $state")
                    return
                }

                // Stored before loadAd, so the holder stays cached even if loadAd throws.
                val builder = cache.failureCounts[adConfigManager.name]
                    ?: AdHolder(cache.getApplication())
                cache.failureCounts[adConfigManager.name] = builder

                val adLoadedCallback = ActionLambda(0, onAdLoaded)

                // Each callback is wrapped against lifecycleOwner before loadAd receives it, in
                // loaded, error, skip order.
                val loadedData = AdUtils.toOneShotLiveData(lifecycleOwner, adLoadedCallback)

                // Create CallbackAdapter for error handling
                val errorHandler = CallbackAdapter(1, onAdFailed)
                val errorData = AdUtils.toOneShotLiveData(lifecycleOwner, errorHandler)

                val skipCallback = ActionLambda(1, onAdSkipped)

                val skipData = AdUtils.toOneShotLiveData(lifecycleOwner, skipCallback)

                builder.loadAd(adConfigManager, loadedData, errorData, skipData)

            }
            1 -> {
                val config = adConfigManager.adConfig
                if (!config.isAdShow) {
                    onAdSkipped?.invoke()
                    AdUtils.logDebug("${adConfigManager.name}_${config.adType} $state")
                    return
                }

                // Each ad kind has its own map, so the same name can hold a different holder per
                // kind.
                val builder = cache.bannerAds[adConfigManager.name]
                    ?: ActivityAdHolder(cache.getApplication())

                val successCallback = ActionLambda(5, onAdLoaded)

                val loadedData = AdUtils.toOneShotLiveData(lifecycleOwner, successCallback)

                // CallbackAdapter for error
                val errorCallback = CallbackAdapter(2, onAdFailed)

                val errorData = AdUtils.toOneShotLiveData(lifecycleOwner, errorCallback)

                val closedCallback = ActionLambda(6, onAdSkipped)

                val closedData = AdUtils.toOneShotLiveData(lifecycleOwner, closedCallback)

                builder.loadAd(adConfigManager, loadedData, errorData, closedData)
                // Written back only after loadAd returns, so if it throws, a newly created holder
                // is not cached.
                cache.bannerAds[adConfigManager.name] = builder

            }
            2 -> {
                val config = adConfigManager.adConfig
                if (!config.isAdShow) {
                    onAdSkipped?.invoke()
                    AdUtils.logDebug("${adConfigManager.name}_${config.adType} $state")
                    return
                }

                val builder = cache.loadCallbacks[adConfigManager.name]
                    ?: AdLoaderHolder(cache.getApplication())

                val successCallback = ActionLambda(9, onAdLoaded)

                val loadedData = AdUtils.toOneShotLiveData(lifecycleOwner, successCallback)

                // CallbackAdapter for error
                val errorCallback = CallbackAdapter(4, onAdFailed)

                val errorData = AdUtils.toOneShotLiveData(lifecycleOwner, errorCallback)

                val closedCallback = ActionLambda(10, onAdSkipped)

                val closedData = AdUtils.toOneShotLiveData(lifecycleOwner, closedCallback)

                builder.loadAd(adConfigManager, loadedData, errorData, closedData)
                cache.loadCallbacks[adConfigManager.name] = builder

            }
            3 -> {
                // Cases 3 and above gate on the config returned by fetchAdConfigFromRemote for
                // this name, not on the local adConfig. The log still reports the local adType.
                if (!adConfigManager.adConfig.fetchAdConfigFromRemote(adConfigManager.name).isAdShow) {
                    onAdSkipped?.invoke()
                    AdUtils.logDebug("${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad request denied")
                    return
                }

                val builder = cache.requestTimes[adConfigManager.name]
                    ?: ActivityContextHolder(cache.getApplication())

                // Cached before loadAd, as in case 0.
                cache.requestTimes[adConfigManager.name] = builder

                val successCallback = ActionLambda(11, onAdLoaded)

                val loadedData = AdUtils.toOneShotLiveData(lifecycleOwner, successCallback)

                // CallbackAdapter for error
                val errorCallback = CallbackAdapter(5, onAdFailed)

                val errorData = AdUtils.toOneShotLiveData(lifecycleOwner, errorCallback)

                val closedCallback = ActionLambda(12, onAdSkipped)

                val closedData = AdUtils.toOneShotLiveData(lifecycleOwner, closedCallback)

                builder.loadAd(adConfigManager, loadedData, errorData, closedData)

            }
            4 -> {
                if (!adConfigManager.adConfig.fetchAdConfigFromRemote(adConfigManager.name).isAdShow) {
                    onAdSkipped?.invoke()
                    AdUtils.logDebug("${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad request denied")
                    return
                }

                val builder = cache.interstitialAds[adConfigManager.name]
                    ?: InterstitialAdWrapper(cache.getApplication())

                val successCallback = ActionLambda(16, onAdLoaded)

                val loadedData = AdUtils.toOneShotLiveData(lifecycleOwner, successCallback)

                // CallbackAdapter for error
                val errorCallback = CallbackAdapter(6, onAdFailed)

                val errorData = AdUtils.toOneShotLiveData(lifecycleOwner, errorCallback)

                val closedCallback = ActionLambda(17, onAdSkipped)

                val closedData = AdUtils.toOneShotLiveData(lifecycleOwner, closedCallback)

                builder.loadAd(adConfigManager, loadedData, errorData, closedData)
                cache.interstitialAds[adConfigManager.name] = builder

            }
            else -> {
                if (!adConfigManager.adConfig.fetchAdConfigFromRemote(adConfigManager.name).isAdShow) {
                    onAdSkipped?.invoke()
                    AdUtils.logDebug("${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad request denied")
                    return
                }

                // Reached for every caseIndex outside 0–4, negatives included.
                val builder = cache.loadingFlags[adConfigManager.name]
                    ?: RewardedAdWrapper(cache.getApplication())

                val successCallback = ActionLambda(20, onAdLoaded)

                val loadedData = AdUtils.toOneShotLiveData(lifecycleOwner, successCallback)

                // CallbackAdapter for error
                val errorCallback = CallbackAdapter(8, onAdFailed)

                val errorData = AdUtils.toOneShotLiveData(lifecycleOwner, errorCallback)

                val closedCallback = ActionLambda(21, onAdSkipped)

                val closedData = AdUtils.toOneShotLiveData(lifecycleOwner, closedCallback)

                builder.loadAd(adConfigManager, loadedData, errorData, closedData)
                cache.loadingFlags[adConfigManager.name] = builder

            }
        }
    }
}
