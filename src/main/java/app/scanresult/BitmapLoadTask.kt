/*
 * Fetches and decodes the image at an action item's URL, then switches to the main thread to show
 * the bitmap, or an error image if opening or reading the URL throws an IOException.
 */
package app.scanresult

import app.qrscan.action.ActionItemB
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context

suspend fun loadBitmap(
    actionItem: ActionItemB,
    imageView: ImageView,
    progressBar: ProgressBar,
    activity: Context
) {
    try {
        val url = URL(actionItem.imageUrl)
        // use closes the stream even if decoding throws. The read blocks, so inflateResultCard
        // launches this with Dispatchers.IO in its context.
        val bitmap = url.openConnection().getInputStream().use { imageStream ->
            BitmapFactory.decodeStream(imageStream)
        }
        withContext(Dispatchers.Main) {
            loadImageFromUrl(bitmap, imageView, progressBar)
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            setErrorImage(imageView, progressBar, activity)
        }

        Log.d("VolleyError", "Error: ${e.message}")
    }
}
