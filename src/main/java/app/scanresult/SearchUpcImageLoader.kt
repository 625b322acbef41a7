/*
 * Fetches a UPC-search product's image and shows it through BitmapShower on Main, or on an IO
 * error runs ProductImageStarter on Main and prints the stack trace. Only IOException is caught;
 * any other exception reaches the caller.
 */
package app.scanresult

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.ProgressBar
import app.qrscan.action.SearchUpcProduct
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ProductDetailsActivity
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchUpcImageLoader(
    private val searchUpcItem: SearchUpcProduct,
    private val imageView: ImageView,
    private val progressBar: ProgressBar,
    private val activity: ProductDetailsActivity,
) {

    suspend fun run() {
        try {
            val url = searchUpcItem.url
            // use closes the stream once it is decoded; undecodable data yields a null bitmap,
            // which is passed on unchanged.
            val bitmap = URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            withContext(Dispatchers.Main) { BitmapShower(imageView, bitmap, progressBar, null).invokeSuspend(Unit) }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) { ProductImageStarter(progressBar, activity, imageView, null).invokeSuspend(Unit) }
            e.printStackTrace()
        }
    }
}
