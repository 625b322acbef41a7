/*
 * Forwards a rewarded ad's show callbacks to the holder and to the showing screen's optional live
 * data. A show resets holder.shownCount and counts a show. A failed show or a dismiss clears
 * holder.loadedAd.
 */
package app.ads.loader

import androidx.lifecycle.MutableLiveData
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

/** Show events of a Yandex rewarded ad, routed to the live data of the showing screen. */
class YandexRewardedListener(
    private val holder: RewardedAdWrapper,
    private val onError: MutableLiveData<in Unit>?,
    private val onLoaded: MutableLiveData<in Unit>?,
    private val onShown: MutableLiveData<in Unit>?,
    private val onClosed: MutableLiveData<in Unit>?,
    private val onRewarded: MutableLiveData<in Unit>?,
) : RewardedAdEventListener {
    override fun onAdShown() {
        holder.shownCount = 0
        holder.analyticsTracker.trackAdShow()
        onShown?.value = Unit
    }

    override fun onAdFailedToShow(adError: AdError) {
        // Clearing the ad on failure as well as on dismiss leaves the holder empty either way, so
        // the next show needs a new load.
        holder.loadedAd = null
        onError?.value = Unit
    }

    override fun onAdDismissed() {
        holder.loadedAd = null
        onClosed?.value = Unit
    }

    override fun onAdClicked() = holder.analyticsTracker.trackAdClicked()

    override fun onAdImpression(impressionData: ImpressionData?) = holder.analyticsTracker.trackAdImpression()

    /**
     * Only signals that a reward was earned; its amount and type are not passed on.
     */
    override fun onRewarded(reward: Reward) {
        onRewarded?.value = Unit
    }
}
