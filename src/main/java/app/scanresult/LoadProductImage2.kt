/*
 * Downloads a product's image from its imageUrl and shows it on Main, or shows a placeholder when
 * the download fails.
 */
package app.scanresult

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.ProgressBar
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ProductDetailsActivity
import app.qrscan.action.ActionItemB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

internal suspend fun loadProductImage2(
    productItem: ActionItemB,
    imageView: ImageView,
    progressBar: ProgressBar,
    productActivity: ProductDetailsActivity,
) {
    var img: Bitmap? = null
    try {
        // use closes the stream after decoding; data that cannot be decoded gives a null bitmap,
        // which is still passed to BitmapPresenter.
        img = URL(productItem.imageUrl).openConnection().inputStream.use { BitmapFactory.decodeStream(it) }
        withContext(Dispatchers.Main){
            BitmapPresenter(imageView, img, progressBar, null).invokeSuspend(Unit)
        }
    } catch (e: IOException) {
        // Only IOException, including a malformed URL, leads to the placeholder; other exceptions
        // reach the caller.
        withContext(Dispatchers.Main){
            ProductPlaceholderLoader(progressBar, productActivity, imageView, null).invokeSuspend(Unit)
        }
        e.printStackTrace()
    }

}
