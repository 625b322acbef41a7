/*
 * Downloads the product image on the calling dispatcher, decodes it to a bitmap and hands it to
 * BitmapSetter on Main; if reading fails with an IOException, PlaceholderImageCoroutine fills the
 * view instead.
 */
package app.scanresult

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.ProgressBar
import app.qrscan.action.ProductInfo
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadImageFromUrl(product : ProductInfo, productImage : ImageView, loadingProgressBar : ProgressBar, scanResultActivity: ScanResultActivity) {

    try {
        // MalformedURLException is an IOException, so a bad URL string also ends in the
        // placeholder branch.
        val url = URL(product.imageUrl)
        val connection = url.openConnection()
        // use closes the stream even on failure; decodeStream returns null for bytes that are not
        // an image, and that null is passed on.
        val bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }

        withContext(Dispatchers.Main){
            BitmapSetter(productImage, bitmap, loadingProgressBar, null).invokeSuspend(Unit)
        }

    } catch (e: IOException) {
        withContext(Dispatchers.Main){
            PlaceholderImageCoroutine(loadingProgressBar, scanResultActivity, productImage, null).invokeSuspend(Unit)
        }
        e.printStackTrace()
    }
}
