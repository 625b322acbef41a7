package app.tasks

import android.view.View
import app.ads2.FullScreenAdHolder
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment

/**
 * Runnable posted with a delay; [kind] picks the job and [target] is what it works on.
 * 10 and 11: app-open ad holders (Google / Yandex) of OpenAdObserver; 13: the clipboard form's
 * paste button is pressed (auto-paste); 14: the history filter popup has closed.
 */
class DelayedTask(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Back in the foreground the holder asks for its app-open ad (none while one is held or
            // loading); it is shown through AdManager.showAd on an activity, which isn't known here.
            10, 11 -> (target as FullScreenAdHolder<*>).run { loadAd(adConfigManager, loadedData, errorData, null) }
            13 -> (target as View?)?.performClick()
            14 -> (target as HistoryFragment).popupWindow = null
        }
    }
}
