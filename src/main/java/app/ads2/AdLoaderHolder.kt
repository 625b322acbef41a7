/*
 * Loads a Google rewarded ad for one slot: FullScreenAdHolder.loadAd gates and counts the request,
 * then request starts RewardedAd.load with the slot's resolved ad ID and AdLoadCallback.
 */
package app.ads2

import android.app.Application
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

/** Google rewarded ad of one slot (kept in AdManager.rewardedAds). */
class AdLoaderHolder(context: Application) : FullScreenAdHolder<RewardedAd>(context, "RewardedAdsX") {
    override fun request(manager: AdConfigManager) {
        RewardedAd.load(context, context.resolveString(adConfig.adId), AdRequest.Builder().build(),
            AdLoadCallback(this, manager, loadedData, errorData))
    }
}
