package app.tasks

import android.view.View
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment

/**
 * Runnable posted with a delay; [kind] picks the job and [target] is what it works on.
 * 10 and 11: app-open ad holders (Google / Yandex) of OpenAdObserver; 13: the clipboard form's
 * paste button is pressed (auto-paste); 14: the history filter popup has closed.
 */
class DelayedTask(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The holders show their ad through AdManager.showAd on an activity; no activity is
            // known here, so a posted task leaves the held ad for the next showAd call.
            10, 11 -> Unit
            13 -> (target as View?)?.performClick()
            14 -> (target as HistoryFragment).popupWindow = null
        }
    }
}
