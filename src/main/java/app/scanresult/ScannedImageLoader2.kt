/*
 * Decodes the scanned image file on the calling dispatcher, with no error handling, and hands the
 * result to ApplyBitmapCoroutine on Main; decodeFile returns null for a file it cannot decode.
 */
package app.scanresult

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.ProgressBar
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadScannedImage(resultModel: ResultModel, scanImage : ImageView, loadingProgressBar : ProgressBar) {
    val scannedImage = BitmapFactory.decodeFile(resultModel.scannedImagePath)

    withContext(Dispatchers.Main){
        ApplyBitmapCoroutine(scanImage, scannedImage, loadingProgressBar, null).invokeSuspend(Unit)
    }
}
