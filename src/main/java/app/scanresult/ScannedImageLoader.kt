/*
 * Decodes the scanned image file named in the fragment's result model on the caller's dispatcher.
 * It then applies the bitmap through ApplyBitmapCoroutine on the main thread.
 */
package app.scanresult

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.ProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScannedImageLoader(
    private val imageView: ImageView,
    private val progressBar: ProgressBar,
    private val fragment: ScanResultFragment
) {
    suspend fun load() {
        val model = fragment.resultModel
        // A null model or path, or a file that cannot be decoded, yields a null bitmap, which is
        // still passed on.
        val bitmap = BitmapFactory.decodeFile(model?.scannedImagePath)
        withContext(Dispatchers.Main) {
            ApplyBitmapCoroutine(imageView, bitmap, progressBar, null).invokeSuspend(Unit)
        }
    }
}
