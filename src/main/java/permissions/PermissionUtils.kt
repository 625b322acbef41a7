/*
 * Wraps the WRITE_EXTERNAL_STORAGE checks and single-permission requests in static helpers,
 * callable from Java.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Storage-permission checks of the result screen; requests use code 57. */
object PermissionUtils {
    @JvmStatic
    fun shouldShowStorageRationale(activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Gives true only when the permission is currently granted.
     */
    @JvmStatic
    fun hasStorageAccess(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * The result arrives in the activity's onRequestPermissionsResult under request code 57.
     */
    @JvmStatic
    fun request(activity: Activity, permission: String) =
        ActivityCompat.requestPermissions(activity, arrayOf(permission), 57)
}
