package app.ads.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Writes the "showOpenAd" flag (prefs "prefName") that lets the app-open ad show on the next
 * return to the foreground; false skips that one show.
 */
object AdState {
    @JvmStatic
    fun setShownOpenAd(context: Context, show: Boolean) {
        context.getSharedPreferences("prefName", Context.MODE_PRIVATE).edit().putBoolean("showOpenAd", show).apply()
    }

    /** Marks that the next screen shows a code just created (prefs "prefName", "isCreation"). */
    @JvmStatic
    fun setCreationFlag(context: Context, value: Boolean) {
        context.getSharedPreferences("prefName", Context.MODE_PRIVATE).edit().putBoolean("isCreation", value).apply()
    }

    /** Marks that the next screen shows a scan result (prefs "prefName", "isResult"). */
    @JvmStatic
    fun setResultFlag(context: Context, value: Boolean) {
        context.getSharedPreferences("prefName", Context.MODE_PRIVATE).edit().putBoolean("isResult", value).apply()
    }

    /** Firebase messaging's own preferences (its notification-delegation flag). */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

    // A div with variables of its own has bindings of its own (DivKit, merged here by R8).
    @JvmStatic
    fun hasBindings(div: app.lazy.DivBase): Boolean = !div.variables.isNullOrEmpty()
}
