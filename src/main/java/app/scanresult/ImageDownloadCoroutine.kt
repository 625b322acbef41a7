/*
 * Downloads the product image from its URL on the caller's dispatcher, decodes it and hands the
 * bitmap to ApplyBitmapTaskCoroutine on the main thread. If an IOException occurs,
 * FragmentImageLoader runs on the main thread instead. Other exception types are not caught here.
 */
package app.scanresult

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.ProgressBar
import app.qrscan.action.ActionItemC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class ImageDownloadCoroutine(
    private val product: ActionItemC,
    private val imageView: ImageView,
    private val progressBar: ProgressBar,
    private val fragment: ResultFragment
) {
    suspend fun download() {
        try {
            val url = URL(product.imageUrl)
            val connection = url.openConnection()
            val inputStream = connection.getInputStream()
            // The finally block disconnects an HTTP connection whether decoding succeeds or
            // throws. A stream that cannot be decoded gives a null bitmap, which is passed on as
            // is.
            val bitmap = try {
                inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }
            withContext(Dispatchers.Main) {
                ApplyBitmapTaskCoroutine(imageView, bitmap, progressBar, null).invokeSuspend(Unit)
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                FragmentImageLoader(imageView, progressBar, fragment, null).invokeSuspend(Unit)
            }
        }
    }
}
