package app.update

import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * In-app update settings: the update manager in use (none until one is set) and the update type
 * for the remote-config value "in_app_update_type".
 */
object VersionParser {
    @JvmField
    var updateManager: AppUpdateManager? = null

    /** "immediate" gives AppUpdateType.IMMEDIATE (1), "flexible" FLEXIBLE (0); any other value, such as the default "normal", none. */
    @JvmStatic
    fun updateTypeOf(type: String): Int? = when (type) {
        "immediate" -> 1
        "flexible" -> 0
        else -> null
    }
}
