// Stand-in for Yandex Mobile Ads appopenad ads (not served here): a load always fails with no fill.
package com.yandex.mobile.ads.appopenad

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.deliver
import com.yandex.mobile.ads.common.noFill

interface AppOpenAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

interface AppOpenAd {
    fun setAdEventListener(listener: AppOpenAdEventListener?)
    fun show(activity: Activity)
}

interface AppOpenAdLoadListener {
    fun onAdLoaded(ad: AppOpenAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class AppOpenAdLoader(context: Context) {
    private var listener: AppOpenAdLoadListener? = null

    fun setAdLoadListener(listener: AppOpenAdLoadListener?) {
        this.listener = listener
    }

    /**
     * The request configuration and its ad unit id are ignored in this stub, whereas the SDK
     * requests an ad for that unit.
     */
    fun loadAd(configuration: AdRequestConfiguration) {
        deliver { listener?.onAdFailedToLoad(noFill()) }
    }
}
