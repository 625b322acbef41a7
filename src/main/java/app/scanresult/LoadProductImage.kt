/*
 * Downloads the cover image at product.coverUrl and decodes it. It then switches to the main
 * thread to pass the bitmap to BitmapDisplayer, or to ProductImageLoader when an IOException
 * occurs. The blocking network read runs on the caller's dispatcher, so load should be called off
 * the main thread.
 */
package app.scanresult

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.ProgressBar
import app.qrscan.action.BookInfo
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ProductDetailsActivity
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadProductImage(
    private val product: BookInfo,
    private val imageView: ImageView,
    private val progressBar: ProgressBar,
    private val activity: ProductDetailsActivity,
) {
    suspend fun load() {
        try {
            val conn = URL(product.coverUrl).openConnection()
            // use closes the stream once decoding ends; decodeStream returns null for data it
            // cannot decode, and that null is passed on unchanged.
            val bmp = conn.getInputStream().use { BitmapFactory.decodeStream(it) }
            withContext(Dispatchers.Main) { BitmapDisplayer(imageView, bmp, progressBar, null).invokeSuspend(Unit) }
        } catch (e: IOException) {
            // Only IOException is caught here, so any other exception goes back to the caller.
            withContext(Dispatchers.Main) { ProductImageLoader(progressBar, activity, imageView, null).invokeSuspend(Unit) }
            e.printStackTrace()
        }
    }
}
