/*
 * Loads a Google interstitial for one slot: FullScreenAdHolder.loadAd gates and counts the
 * request, then calls request, which hands BannerLoadCallback this holder and its live data.
 */
package app.ads2

import android.app.Application
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Google interstitial of one slot (kept in AdManager.interstitialAds). */
class ActivityAdHolder(context: Application) : FullScreenAdHolder<InterstitialAd>(context, "InterstitialAdsX") {
    override fun request(manager: AdConfigManager) {
        InterstitialAd.load(context, context.resolveString(adConfig.adId), AdRequest.Builder().build(),
            BannerLoadCallback(this, manager, loadedData, errorData))
    }
}
