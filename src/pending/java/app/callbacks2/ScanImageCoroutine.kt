package app.callbacks2

import android.graphics.Bitmap
import app.ads.util.BarcodeUtils
import app.util2.AppUtils
import barcode.BarcodeResult
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cache writes run on the caller's dispatcher and only decoding moves to the main thread. filePath
 * stays null when there is neither a crop nor activity.imageBitmap.
 */
suspend fun scanImage(
    bitmap: Bitmap,
    cropArea: BarcodeResult,
    activity: ImageScanActivity
) {

    val croppedBitmap = BarcodeUtils.cropBitmapAroundRect(
        bitmap = bitmap,
        rect = cropArea.boundingBox
    )

    // The full image is only saved when cropping produced no bitmap
    val filePath: String? = if (croppedBitmap != null) {
        AppUtils.saveBitmapToCache(activity, croppedBitmap)
    } else {
        activity.imageBitmap?.let {
            AppUtils.saveBitmapToCache(activity, it)
        }
    }

    withContext(Dispatchers.Main) {
        decodeResultSuspend(activity, cropArea, filePath)
    }
}
