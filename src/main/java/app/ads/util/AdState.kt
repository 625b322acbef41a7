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
}
