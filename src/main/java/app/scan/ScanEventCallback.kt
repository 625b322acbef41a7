package app.scan

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Click gate of the scanner and history screens: runs an action on the main thread, and drops an
 * action that comes within [minIntervalMillis] of the last one taken (a double tap opens once).
 * Callers use the three names run, post and execute for the same thing.
 */
class ScanEventCallback @JvmOverloads constructor(private val minIntervalMillis: Long = 500L) {
    private val handler = Handler(Looper.getMainLooper())
    private var lastRun = 0L

    fun run(action: Runnable) {
        val now = SystemClock.elapsedRealtime()
        if (lastRun != 0L && now - lastRun < minIntervalMillis) return
        lastRun = now
        handler.post(action)
    }

    fun post(action: Runnable) = run(action)

    fun execute(action: Runnable) = run(action)
}
