package app.ads2

import com.hm.admanagerx.AdConfig

/** The app's ad slots; each holds its [AdConfig]. The name is the remote config key. */
enum class AdConfigManager(@JvmField val adConfig: AdConfig) {
    APP_LEVEL_OPEN_AD(AdConfig("app_open", isAppOpenAdAppLevel = true)),
    INTER_AD_SPLASH(AdConfig("inter")),
    INTER_AD_QR_SCAN(AdConfig("inter")),
    BANNER_AD_SCANNER(AdConfig("banner")),
    BANNER_AD_CREATE_RESULT(AdConfig("banner")),
    NATIVE_AD_SCAN_RESULT(AdConfig("native")),
    NATIVE_AD_RESULT_CREATE(AdConfig("native")),
    NATIVE_AD_PRODUCT(AdConfig("native")),
    NATIVE_AD_BATCH_SCAN(AdConfig("native")),
    NATIVE_AD_EXIT(AdConfig("native")),
    NATIVE_AD_LANGUAGE(AdConfig("native")),
}
