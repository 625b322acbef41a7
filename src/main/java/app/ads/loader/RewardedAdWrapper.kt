package app.ads.loader

import android.app.Application
import app.ads2.AdConfigManager
import app.ads2.FullScreenAdHolder
import app.ads2.resolveString
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

/** Yandex rewarded ad of one slot (kept in AdManager.yandexRewardedAds); a YandexRewardedListener hears its show. */
class RewardedAdWrapper(context: Application) : FullScreenAdHolder<RewardedAd>(context, "YandexRewardedX", "y_") {
    /** The loader of the last request (SplashActivity detaches its listener). */
    @JvmField var loader: RewardedAdLoader? = null

    override fun request(manager: AdConfigManager) {
        val loader = RewardedAdLoader(context)
        this.loader = loader
        loader.setAdLoadListener(object : RewardedAdLoadListener {
            override fun onAdLoaded(ad: RewardedAd) = loaded(ad)
            override fun onAdFailedToLoad(error: AdRequestError) = failedToLoad(error.description)
        })
        loader.loadAd(AdRequestConfiguration.Builder(context.resolveString(adConfig.adIdYandex)).build())
    }
}
