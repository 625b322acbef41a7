package tasks

import app.util2.historyCallback

/** Runs after a batch result was saved and the screen left: refreshes the history list. */
class PostSaveTask(private val kind: Int) : Runnable {
    override fun run() {
        historyCallback?.invoke()
    }
}
