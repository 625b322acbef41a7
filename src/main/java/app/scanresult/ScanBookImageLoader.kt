/*
 * Downloads a book's image from its URL and hands the decoded bitmap to BitmapApplier on Main; on
 * an IO failure, ScanImageLoader runs on Main instead.
 */
package app.scanresult

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.ProgressBar
import app.qrscan.action.BookInfo
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanBookImageLoader(
    private val book: BookInfo,
    private val imageView: ImageView,
    private val progressBar: ProgressBar,
    private val activity: ScanResultActivity,
) {

    suspend fun run() {
        try {
            // use closes the stream after decoding; data that cannot be decoded gives a null
            // bitmap, which is passed on as is.
            val bitmap = URL(book.url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            withContext(Dispatchers.Main) { BitmapApplier(imageView, bitmap, progressBar, null).invokeSuspend(Unit) }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) { ScanImageLoader(progressBar, activity, imageView, null).invokeSuspend(Unit) }
        }
    }
}
