/*
 * Downloads the cover image from the book's coverUrl on the calling dispatcher and decodes it. The
 * result goes to the main thread: the bitmap on success, or a placeholder when opening or reading
 * the URL throws IOException.
 */
package app.scanresult

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.ProgressBar
import app.qrscan.action.BookInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

internal suspend fun loadBookCoverCoroutine(
    bookInfo: BookInfo,
    coverView: ImageView,
    progressBar: ProgressBar,
    viewModel: ScanResultFragment
) {
    try {
        val url = URL(bookInfo.coverUrl);
        val inputStream = url.openConnection().getInputStream();
        // use closes the stream even if decoding fails; decodeStream gives null for data it cannot
        // decode, and that null is still passed on.
        val bitmap: Bitmap? = inputStream.use { BitmapFactory.decodeStream(it) };
        withContext(Dispatchers.Main) {
            SetBitmapCoroutineBeta(coverView, bitmap, progressBar, null).invokeSuspend(Unit)
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            ShowPlaceholderCoroutine(coverView, progressBar, viewModel, null).invokeSuspend(Unit)
        }
    }
}
