package app.barcode.input

import android.graphics.drawable.Drawable

/** One installed app offered by the apps form; its Play Store page is what gets encoded. */
class AppInfo(var appName: String? = null, var packageName: String? = null, var icon: Drawable? = null) {
    /** The app's Play Store page, or "" when the package is unknown. */
    fun getGoogleUrl(): String = packageName?.let { "https://play.google.com/store/apps/details?id=$it" } ?: ""
}
