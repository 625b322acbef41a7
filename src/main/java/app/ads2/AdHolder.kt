package app.ads2

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/** Google app-open ad of one slot (kept in AdManager.appOpenAds). */
class AdHolder(context: Application) : FullScreenAdHolder<AppOpenAd>(context, "AppOpenAdsX") {
    /** Shows an app-level app-open ad on return to the foreground, while registered on ProcessLifecycleOwner. */
    @JvmField var observer: OpenAdObserver? = null

    override fun request(manager: AdConfigManager) {
        // An app-level holder watches the process from its first request on (SplashActivity
        // removes the observer when it drops the holder).
        if (adConfig.isAppOpenAdAppLevel && observer == null) {
            observer = OpenAdObserver(0, this).also { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
        }
        AppOpenAd.load(context, context.resolveString(adConfig.adId), AdRequest.Builder().build(),
            InterstitialLoadCallback(manager, this, loadedData, errorData))
    }

    /** After a shown ad closes the next one is requested. */
    override fun closed() {
        super.closed()
        loadAd(adConfigManager, loadedData, errorData, null)
    }
}
