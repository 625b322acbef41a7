/*
 * Fetches a UpcProduct's image over the network on the calling dispatcher, decodes it and passes
 * it to BitmapApplier on Main; on an IOException, including a malformed URL, ScanImageLoader
 * handles the view and the error is not logged.
 */
package app.scanresult

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.ProgressBar
import app.qrscan.action.UpcProduct
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadProductImage(product : UpcProduct, productImage : ImageView, loadingProgressBar : ProgressBar, scanResultActivity: ScanResultActivity) {
    try {
        val url = URL(product.imageUrl)
        val connection = url.openConnection()
        // A response that isn't an image decodes to null rather than throwing, so it reaches
        // BitmapApplier, not the fallback.
        val bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }

        withContext(Dispatchers.Main) {
            BitmapApplier(productImage, bitmap, loadingProgressBar, null).invokeSuspend(Unit)
        }

    } catch (e : IOException) {
        withContext(Dispatchers.Main){
            ScanImageLoader(loadingProgressBar, scanResultActivity, productImage, null).invokeSuspend(Unit)
        }
    }
}
