/*
 * Creates one Volley RequestQueue lazily and returns that same queue on every later call.
 */
package app.ads.util

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/** One Volley queue for the app's lookups. */
object RequestQueueProvider {
    private var queue: RequestQueue? = null

    /**
     * Synchronized so that two threads cannot each build a queue. The queue is built from the
     * application context. A null context works only after the first call; before that, !! throws.
     */
    @JvmStatic
    @Synchronized
    fun getQueue(context: Context?): RequestQueue =
        queue ?: Volley.newRequestQueue(context!!.applicationContext).also { queue = it }
}
