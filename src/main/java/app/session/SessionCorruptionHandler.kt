/*
 * Serves as the corruption handler for the sessions DataStore. It logs a warning that names the
 * current process, then recovers with empty preferences, so stored session values are dropped.
 */
package app.session

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.android.gms.common.util.ProcessUtils

// Logs a corrupted sessions DataStore and replaces it with empty preferences.
object SessionCorruptionHandler : (CorruptionException) -> Preferences {
    override fun invoke(ex: CorruptionException): Preferences {
        Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in ${processNameCompat()}.", ex)
        return emptyPreferences()
    }

    private fun processNameCompat(): String {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 33) return Process.myProcessName()
        // API 28 to 32 use Application.getProcessName, and older versions use ProcessUtils. An
        // empty string is used when no name is found.
        return (if (sdk >= 28) Application.getProcessName() else null) ?: ProcessUtils.getMyProcessName() ?: ""
    }
}
