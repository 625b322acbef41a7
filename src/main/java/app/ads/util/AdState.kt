package app.ads.util

import android.content.Context

/**
 * Writes the "showOpenAd" flag (prefs "prefName") that lets the app-open ad show on the next
 * return to the foreground; false skips that one show.
 */
object AdState {
    @JvmStatic
    fun setShownOpenAd(context: Context, show: Boolean) {
        context.getSharedPreferences("prefName", Context.MODE_PRIVATE).edit().putBoolean("showOpenAd", show).apply()
    }

    @JvmStatic
    fun setFlag(context: Context, show: Boolean) = setShownOpenAd(context, show)

    @JvmStatic
    fun setActive(context: Context, show: Boolean) = setShownOpenAd(context, show)

    /** After a scan is handled: whether the app-open ad may show on the next return. */
    @JvmStatic
    fun handleScanAd(context: Context, shouldStartAdsFlow: Boolean) = setShownOpenAd(context, shouldStartAdsFlow)
}
