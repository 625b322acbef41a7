/*
 * Holds one native ad slot: loadAd records the slot and five listeners, then skips, hands on the
 * held ad, or starts the subclass's request behind a loading gate. loaded and failedToLoad clear
 * that gate, log and count the outcome, and tell onLoaded or onFailed; loaded also keeps the ad so
 * later loadAd calls can reuse it.
 */
package app.ads2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hm.admanagerx.AdConfig
import com.hm.admanagerx.adsanalysis.AdAnalyticsTracker

/** What the Google and Yandex native holders share: one slot's ad, its request gate, callbacks and counters. */
abstract class NativeAdBase<T : Any>(
    @JvmField val context: Application,
    @JvmField val tag: String,
    private val prefix: String = "",
) {
    @JvmField var loadedAd: T? = null
    @JvmField var isAdLoaded = false
    @JvmField var loading = false
    lateinit var adConfigManager: AdConfigManager
    lateinit var adConfig: AdConfig
    @JvmField var onLoaded: MutableLiveData<in Any>? = null
    @JvmField var onFailed: MutableLiveData<in String>? = null
    @JvmField var onImpression: MutableLiveData<in Unit>? = null
    @JvmField var onClicked: MutableLiveData<in Unit>? = null
    @JvmField var onSkipped: MutableLiveData<in Unit>? = null
    /**
     * Lazy, so the name of the slot in use at first access stays for the holder's lifetime.
     */
    val analyticsTracker by lazy { AdAnalyticsTracker(name) }
    protected val name get() = "$prefix${adConfigManager.name}_${adConfig.adType}"

    /** Requests a native ad; a held one is handed on unless [reload] asks for a fresh one. */
    fun loadAd(
        manager: AdConfigManager, loaded: MutableLiveData<in Any>?, failed: MutableLiveData<in String>?,
        impression: MutableLiveData<in Unit>?, clicked: MutableLiveData<in Unit>?, skipped: MutableLiveData<in Unit>?,
        reload: Boolean,
    ) {
        adConfigManager = manager
        adConfig = manager.adConfig
        onLoaded = loaded
        onFailed = failed
        onImpression = impression
        onClicked = clicked
        onSkipped = skipped
        if (context.shouldSkipAds(adConfig)) {
            "$name Ad request skipped".logError(tag)
            skipped?.value = Unit
            return
        }
        val ad = loadedAd
        // With reload true a held ad is not handed on; it stays in loadedAd until a new ad
        // replaces it in loaded.
        if (ad != null && !reload) {
            loaded?.value = ad
            return
        }
        // A reload asked for while another request runs is dropped here, so the caller learns the
        // result only through the listeners just stored.
        if (loading) return
        loading = true
        context.logAnalyticsEvent("${name}_request")
        analyticsTracker.trackAdRequest()
        request()
    }

    /** Asks the network for the ad; the result comes back through [loaded] or [failedToLoad]. */
    protected abstract fun request()

    protected open fun loaded(ad: T) {
        loading = false
        loadedAd = ad
        isAdLoaded = true
        context.logAnalyticsEvent("${name}_loaded")
        analyticsTracker.trackAdLoaded()
        onLoaded?.value = ad
    }

    protected fun failedToLoad(message: String) {
        loading = false
        context.logAnalyticsEvent("${name}_failed")
        message.logError(tag)
        analyticsTracker.trackAdLoadFailed()
        onFailed?.value = message
    }
}
