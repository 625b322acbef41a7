/*
 * Starts an ad load for one AdConfigManager, with caseIndex choosing which keyed cache of
 * AdManagerBase and which holder type to use. Each branch first checks whether showing is allowed;
 * if it is not, it fires onAdSkipped, logs, and stops. Otherwise it reuses the cached holder for
 * the manager's name or creates one from the application. It then wraps the three caller callbacks
 * as one-shot live data tied to lifecycleOwner and calls the holder's loadAd with them. Branches 0
 * to 2 read the local ad config, while 3 and higher check the result of fetchAdConfigFromRemote.
 */
package app.ads2

import androidx.lifecycle.LifecycleOwner
import app.ads.loader.ActivityContextHolder
import app.ads.loader.InterstitialAdWrapper
import app.ads.loader.RewardedAdWrapper

/**
 * caseIndex maps to caches as follows: 0 appOpenAds, 1 interstitialAds, 2 rewardedAds, 3
 * yandexAppOpenAds, 4 yandexInterstitialAds, and any other value, negatives included,
 * yandexRewardedAds.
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

    override fun invoke(p1: Unit) {
        handleAdEvent(p1)
    }

    fun handleAdEvent(v: Unit) {
        // Used only for its text in the denied log line of branches 0 to 2; branches 3 and up log
        // the literal "Ad request denied" instead.
        val state = AdsDisabledDenied.INSTANCE
        when (caseIndex) {
            0 -> {
                val config = adConfigManager.adConfig
                // When the config forbids showing, the skip callback runs at once and no holder is
                // created or cached, so nothing is loaded.
                if (!config.isAdShow) {
                    onAdSkipped?.invoke()
                    "${adConfigManager.name}_${config.adType} $state".logDebug()
                    return
                }

                // Holders are cached per manager name, so a second request for the same name
                // reuses the existing AdHolder and whatever state it already has.
                val builder = cache.appOpenAds[adConfigManager.name]
                    ?: AdHolder(cache.getApplication())
                // In this branch the holder is stored before loadAd runs; branches 1, 2, 4 and the
                // default store it only after loadAd returns.
                cache.appOpenAds[adConfigManager.name] = builder

                // The leading numbers differ per branch and per callback (0 and 1 here, 5 and 6
                // for interstitials, 9 and 10 for rewarded, and so on); keep each number with its
                // branch when moving code.
                val adLoadedCallback = UnitCallbackAdapter(0, onAdLoaded)

                val loadedData = lifecycleOwner.toOneShotLiveData(adLoadedCallback)

                // Create CallbackAdapter for error handling
                val errorHandler = CallbackAdapter(1, onAdFailed as ((Any?) -> Any?)?)
                val errorData = lifecycleOwner.toOneShotLiveData(errorHandler)

                val skipCallback = UnitCallbackAdapter(1, onAdSkipped)

                val skipData = lifecycleOwner.toOneShotLiveData(skipCallback)

                // The live-data values are passed by position in the order loaded, error, skipped,
                // and that order must be kept.
                builder.loadAd(adConfigManager, loadedData, errorData, skipData)

            }
            1 -> {
                val config = adConfigManager.adConfig
                if (!config.isAdShow) {
                    onAdSkipped?.invoke()
                    "${adConfigManager.name}_${config.adType} $state".logDebug()
                    return
                }

                val builder = cache.interstitialAds[adConfigManager.name]
                    ?: ActivityAdHolder(cache.getApplication())

                val successCallback = UnitCallbackAdapter(5, onAdLoaded)

                val loadedData = lifecycleOwner.toOneShotLiveData(successCallback)

                // CallbackAdapter for error
                val errorCallback = CallbackAdapter(2, onAdFailed as ((Any?) -> Any?)?)

                val errorData = lifecycleOwner.toOneShotLiveData(errorCallback)

                val closedCallback = UnitCallbackAdapter(6, onAdSkipped)

                val closedData = lifecycleOwner.toOneShotLiveData(closedCallback)

                builder.loadAd(adConfigManager, loadedData, errorData, closedData)
                // Written back after loadAd, so the cache holds the same holder the load was
                // started on, whether it was new or reused.
                cache.interstitialAds[adConfigManager.name] = builder

            }
            2 -> {
                val config = adConfigManager.adConfig
                if (!config.isAdShow) {
                    onAdSkipped?.invoke()
                    "${adConfigManager.name}_${config.adType} $state".logDebug()
                    return
                }

                val builder = cache.rewardedAds[adConfigManager.name]
                    ?: AdLoaderHolder(cache.getApplication())

                val successCallback = UnitCallbackAdapter(9, onAdLoaded)

                val loadedData = lifecycleOwner.toOneShotLiveData(successCallback)

                // CallbackAdapter for error
                val errorCallback = CallbackAdapter(4, onAdFailed as ((Any?) -> Any?)?)

                val errorData = lifecycleOwner.toOneShotLiveData(errorCallback)

                val closedCallback = UnitCallbackAdapter(10, onAdSkipped)

                val closedData = lifecycleOwner.toOneShotLiveData(closedCallback)

                builder.loadAd(adConfigManager, loadedData, errorData, closedData)
                cache.rewardedAds[adConfigManager.name] = builder

            }
            3 -> {
                // The remote-fetched config decides whether to show, but the log line still reads
                // adType from the local adConfig.
                if (!adConfigManager.adConfig.fetchAdConfigFromRemote(adConfigManager.name).isAdShow) {
                    onAdSkipped?.invoke()
                    "${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad request denied".logDebug()
                    return
                }

                // Uses the same reuse-or-create rule as branch 0, with an ActivityContextHolder
                // built from the application.
                val builder = cache.yandexAppOpenAds[adConfigManager.name]
                    ?: ActivityContextHolder(cache.getApplication())

                cache.yandexAppOpenAds[adConfigManager.name] = builder

                val successCallback = UnitCallbackAdapter(11, onAdLoaded)

                val loadedData = lifecycleOwner.toOneShotLiveData(successCallback)

                // CallbackAdapter for error
                val errorCallback = CallbackAdapter(5, onAdFailed as ((Any?) -> Any?)?)

                val errorData = lifecycleOwner.toOneShotLiveData(errorCallback)

                val closedCallback = UnitCallbackAdapter(12, onAdSkipped)

                val closedData = lifecycleOwner.toOneShotLiveData(closedCallback)

                builder.loadAd(adConfigManager, loadedData, errorData, closedData)

            }
            4 -> {
                if (!adConfigManager.adConfig.fetchAdConfigFromRemote(adConfigManager.name).isAdShow) {
                    onAdSkipped?.invoke()
                    "${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad request denied".logDebug()
                    return
                }

                // A missing holder becomes a new InterstitialAdWrapper, which is cached only after
                // loadAd is called.
                val builder = cache.yandexInterstitialAds[adConfigManager.name]
                    ?: InterstitialAdWrapper(cache.getApplication())

                val successCallback = UnitCallbackAdapter(16, onAdLoaded)

                val loadedData = lifecycleOwner.toOneShotLiveData(successCallback)

                // CallbackAdapter for error
                val errorCallback = CallbackAdapter(6, onAdFailed as ((Any?) -> Any?)?)

                val errorData = lifecycleOwner.toOneShotLiveData(errorCallback)

                val closedCallback = UnitCallbackAdapter(17, onAdSkipped)

                val closedData = lifecycleOwner.toOneShotLiveData(closedCallback)

                builder.loadAd(adConfigManager, loadedData, errorData, closedData)
                cache.yandexInterstitialAds[adConfigManager.name] = builder

            }
            else -> {
                // This is the default branch: any caseIndex other than 0 to 4 lands here and loads
                // through the yandexRewardedAds cache.
                if (!adConfigManager.adConfig.fetchAdConfigFromRemote(adConfigManager.name).isAdShow) {
                    onAdSkipped?.invoke()
                    "${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad request denied".logDebug()
                    return
                }

                val builder = cache.yandexRewardedAds[adConfigManager.name]
                    ?: RewardedAdWrapper(cache.getApplication())

                val successCallback = UnitCallbackAdapter(20, onAdLoaded)

                val loadedData = lifecycleOwner.toOneShotLiveData(successCallback)

                // CallbackAdapter for error
                val errorCallback = CallbackAdapter(8, onAdFailed as ((Any?) -> Any?)?)

                val errorData = lifecycleOwner.toOneShotLiveData(errorCallback)

                val closedCallback = UnitCallbackAdapter(21, onAdSkipped)

                val closedData = lifecycleOwner.toOneShotLiveData(closedCallback)

                builder.loadAd(adConfigManager, loadedData, errorData, closedData)
                cache.yandexRewardedAds[adConfigManager.name] = builder

            }
        }
    }
}
