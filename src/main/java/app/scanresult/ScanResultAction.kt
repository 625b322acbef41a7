/*
 * A no-argument action whose behaviour is chosen by actionType. Types 0, 1 and 2 run side effects
 * on the fragment and return Unit. Any other value returns the app database, or null when the
 * context is missing or not an AppDelegate.
 */
package app.scanresult

import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.create.ui.ScreenTimeoutTimer
import app.util2.createCallback
import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate

class ScanResultAction(
    private val actionType: Int,
    private val fragment: ScanResultFragment
) : Function0<Any?> {
    override fun invoke(): Any? = when (actionType) {
        0 -> {
            run()
        }
        1 -> {
            run()
        }
        2 -> {
            run()
        }
        else -> {
            val app = fragment.context?.applicationContext as? AppDelegate
            app?.getDatabase()
        }
    }

    /**
     * run reads actionType again: 0 shows the cached native ad, 1 restarts the timer, and anything
     * else clears the action list. Through invoke, only 2 reaches that last branch.
     */
    private fun run() {
        when (actionType) {
            0 -> {
                AdManager.instance.showCachedAdInLayout(AdConfigManager.NATIVE_AD_SCAN_RESULT, fragment.flNativeBanner)
            }
            1 -> {
                val timer = fragment.adTimer
                timer?.cancel()
                // The old timer is cancelled before a new one starts, so at most one of these
                // timers runs.
                fragment.adTimer = ScreenTimeoutTimer(2, fragment).also { it.start() }
            }
            else -> {
                fragment.actionItems.clear()
                fragment.actionsListAdapter.notifyDataSetChanged()
                val callback = createCallback
                if (callback != null) {
                    callback.invoke()
                }
            }
        }
    }
}
