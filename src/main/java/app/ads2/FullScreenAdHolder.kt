/*
 * Holds one full-screen ad slot through request, load, show and close. loadAd records the slot and
 * the caller's live data, then skips or gates the request before calling the subclass's request.
 * loaded and failedToLoad take the result, clear the loading gate, log, count and signal. show
 * keeps the caller's show listeners and opens a loading dialog when an ad is held. The callback
 * routes Google's show events to shown, closed and failedToShow, and the last two clear the held
 * ad so the next loadAd can request again.
 */
package app.ads2

import android.app.Application
import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.hm.admanagerx.AdConfig
import com.hm.admanagerx.adsanalysis.AdAnalyticsTracker

/**
 * What the full-screen holders (interstitial, rewarded and app-open, Google and Yandex) share: the
 * ad of one slot, its request gate, state, callbacks and counters. [prefix] is "y_" for Yandex.
 */
abstract class FullScreenAdHolder<T : Any>(
    @JvmField val context: Application,
    @JvmField val tag: String,
    private val prefix: String = "",
    private val showCase: Int = 1,
) {
    @JvmField var loadedAd: T? = null
    @JvmField var dialog: Dialog? = null
    /**
     * Set by loadAd and cleared only in loaded and failedToLoad; while it is set, further loadAd
     * calls return without requesting.
     */
    @JvmField var loading = false
    @JvmField var shownCount = 0
    /**
     * Both lateinit fields are first set by loadAd; reading name or analyticsTracker before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adConfigManager: AdConfigManager
    lateinit var adConfig: AdConfig
    @JvmField var loadedData: MutableLiveData<in Unit>? = null
    @JvmField var errorData: MutableLiveData<in String>? = null
    @JvmField var onLoaded: MutableLiveData<in Unit>? = null
    @JvmField var onError: MutableLiveData<in Unit>? = null
    @JvmField var onShown: MutableLiveData<in Unit>? = null
    @JvmField var onClosed: MutableLiveData<in Unit>? = null
    @JvmField var onDismiss: (() -> Any?)? = null
    /**
     * Lazy, so its name is fixed by the slot in use at first access; later loadAd calls with
     * another slot keep this tracker.
     */
    val analyticsTracker by lazy { AdAnalyticsTracker("$prefix${adConfigManager.name}_${adConfig.adType}") }
    private val name get() = "$prefix${adConfigManager.name}_${adConfig.adType}"

    /** Google's show events of the held ad. */
    @JvmField
    val callback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() = shown()
        override fun onAdDismissedFullScreenContent() = closed()
        override fun onAdFailedToShowFullScreenContent(error: AdError) = failedToShow()
        override fun onAdImpression() = analyticsTracker.trackAdImpression()
        override fun onAdClicked() = analyticsTracker.trackAdClicked()
    }

    fun getState(): AdLoadedState? = if (loadedAd != null) AdLoadedState else null

    /** Requests an ad unless ads are skipped, one is held or a request is running. */
    fun loadAd(manager: AdConfigManager, loaded: MutableLiveData<in Unit>?, error: MutableLiveData<in String>?, skipped: MutableLiveData<in Unit>?) {
        // Slot and listeners are replaced on every call, even a skipped or gated one, so only the
        // latest caller's loadedData and errorData are told of the result.
        adConfigManager = manager
        adConfig = manager.adConfig
        loadedData = loaded
        errorData = error
        if (context.shouldSkipAds(adConfig)) {
            "$name Ad request skipped".logError(tag)
            skipped?.value = Unit
            return
        }
        // A held ad blocks a new request until closed or failedToShow clears it; for example, a
        // second loadAd after loaded just rebinds the listeners and returns.
        if (loading || loadedAd != null) return
        loading = true
        context.logAnalyticsEvent("${name}_request")
        analyticsTracker.trackAdRequest()
        request(adConfigManager)
    }

    /** Asks the network for the ad; the result comes back through the load callbacks. */
    protected abstract fun request(manager: AdConfigManager)

    fun loaded(ad: T) {
        loading = false
        loadedAd = ad
        context.logAnalyticsEvent("${name}_loaded")
        analyticsTracker.trackAdLoaded()
        loadedData?.value = Unit
    }

    fun failedToLoad(message: String) {
        loading = false
        context.logAnalyticsEvent("${name}_failed")
        message.logError(tag)
        analyticsTracker.trackAdLoadFailed()
        errorData?.value = message
    }

    fun shown() {
        shownCount = 0
        analyticsTracker.trackAdShow()
        onShown?.value = Unit
    }

    open fun closed() {
        loadedAd = null
        onClosed?.value = Unit
        onDismiss?.invoke()
    }

    fun failedToShow() {
        loadedAd = null
        onError?.value = Unit
        onDismiss?.invoke()
    }

    /**
     * App-open: shows the held ad after the loading dialog (AdDismissTask case [showCase]); without
     * one the caller goes on through onNext.
     */
    fun show(
        activity: AppCompatActivity, onLoaded: MutableLiveData<in Unit>?, onError: MutableLiveData<in Unit>?,
        onClosed: MutableLiveData<in Unit>?, onShown: MutableLiveData<in Unit>?, onFailed: MutableLiveData<in Unit>?,
        onNext: MutableLiveData<in Unit>?,
    ) {
        // A call while the loading dialog is showing returns before any listener is replaced.
        if (dialog?.isShowing == true) return
        this.onError = onError
        this.onClosed = onClosed
        this.onShown = onShown
        if (loadedAd == null) {
            onNext?.value = Unit
            return
        }
        // The dialog is kept in the field so the check at the top of show can see it is still
        // showing.
        dialog = showLoadingDialog(adConfig, true, activity, adConfig.fullScreenAdLoadingLayout,
            AdDismissTask(this, activity, onNext, showCase), ErrorCallback(onFailed, showCase))
    }
}
