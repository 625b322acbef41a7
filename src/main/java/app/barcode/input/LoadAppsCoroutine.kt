package app.barcode.input

import android.util.Log
import android.view.View
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.barcode.input.ListRefreshContinuation as ShowAppsCoroutine

class LoadAppsCoroutine(
    private val v: View,
    private val f: InstalledAppsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = v.context ?: return
        // Any exception other than cancellation, including one from the main-thread step, is
        // logged; f.apps then keeps its earlier value.
        try {
            // Runs on the caller's dispatcher, which is IO when launched from bindViews.
            f.apps = InstalledAppsFragment.loadInstalledApps(f, context)

            // Show the loaded apps on the main thread
            withContext(Dispatchers.Main) { ShowAppsCoroutine(f, null).invoke(this, null) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures while loading the apps are logged
            Log.e("LoadAppsCoroutine", "Loading installed apps failed", e)
        }
    }
}
