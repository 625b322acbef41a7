package com.hm.admanagerx

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import org.json.JSONObject

/**
 * Settings of one ad slot. The ad unit ids are not part of the code: they come from remote config
 * (key = slot name), as do the other fields a remote value names.
 */
class AdConfig(
    var adType: String,
    var adId: Any = "",
    var adIdYandex: Any = "",
    var isAdShow: Boolean = true,
    var isShowLoadingBeforeAd: Boolean = true,
    var beforeAdLoadingTimeInMs: Long = 1000L,
    var fullScreenAdCount: Int = 0,
    var fullScreenAdLoadOnCount: Int = 0,
    var fullScreenAdLoadingLayout: Int = R.layout.ad_loading_layout,
    var bannerAdLoadingLayout: Int = R.layout.banner_ad_loading_layout,
    var nativeAdLayout: Int = R.layout.native_ad_layout,
    var isAdLoadAgain: Boolean = false,
    var isAppOpenAdAppLevel: Boolean = false,
    /** A Google AdSize, or on the Yandex path an app.ads.config.AdRequest2 mode. */
    var bannerAdSize: Any? = null,
) {
    /** Applies the remote JSON stored under [slotName], if any, to this config and returns it. */
    fun fetchAdConfigFromRemote(slotName: String): AdConfig {
        val text = FirebaseRemoteConfig.getInstance().getString(slotName)
        if (text.isBlank()) return this
        val json = runCatching { JSONObject(text) }.getOrNull() ?: return this
        adType = json.optString("adType", adType)
        adId = json.optString("adId", adId.toString())
        adIdYandex = json.optString("adIdYandex", adIdYandex.toString())
        isAdShow = json.optBoolean("isAdShow", isAdShow)
        isShowLoadingBeforeAd = json.optBoolean("isShowLoadingBeforeAd", isShowLoadingBeforeAd)
        beforeAdLoadingTimeInMs = json.optLong("beforeAdLoadingTimeInMs", beforeAdLoadingTimeInMs)
        fullScreenAdCount = json.optInt("fullScreenAdCount", fullScreenAdCount)
        fullScreenAdLoadOnCount = json.optInt("fullScreenAdLoadOnCount", fullScreenAdLoadOnCount)
        isAdLoadAgain = json.optBoolean("isAdLoadAgain", isAdLoadAgain)
        return this
    }
}
