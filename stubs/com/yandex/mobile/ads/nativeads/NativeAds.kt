// Stand-in for Yandex Mobile Ads native ads (not served here): a native load always fails with no fill.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.deliver
import com.yandex.mobile.ads.common.noFill

interface Rating {
    fun setRating(rating: Float)
    fun getRating(): Float
}

interface NativeAdEventListener {
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}

interface NativeAd {
    fun setNativeAdEventListener(listener: NativeAdEventListener?)
}

interface NativeAdLoadListener {
    fun onAdLoaded(ad: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class NativeAdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = NativeAdRequestConfiguration(adUnitId)
    }
}

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    /**
     * The request configuration and its ad unit id are ignored in this stub, whereas the SDK
     * requests a native ad for that unit.
     */
    fun loadAd(configuration: NativeAdRequestConfiguration) {
        deliver { listener?.onAdFailedToLoad(noFill()) }
    }
}
