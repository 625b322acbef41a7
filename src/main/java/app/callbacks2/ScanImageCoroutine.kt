package app.callbacks2

import android.graphics.Bitmap
import app.ads.util.BarcodeUtils
import app.util2.saveBitmapToCache
import barcode.BarcodeResult
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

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
        bitmap,
        cropArea.boundingBox
    )

    // The full image is only saved when cropping produced no bitmap
    val filePath: String? = if (croppedBitmap != null) {
        activity.saveBitmapToCache(croppedBitmap)
    } else {
        activity.imageBitmap?.let {
            activity.saveBitmapToCache(it)
        }
    }

    withContext(Dispatchers.Main) {
        DecodeResultSuspend(activity, cropArea, filePath, null).invoke(this, null)
    }
}

/** The scan of a gallery image as a coroutine body: [scanImage] on the barcode found. */
class ScanImageCoroutine(
    private val bitmap: Bitmap,
    private val barcode: BarcodeResult,
    private val activity: ImageScanActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scanImage(bitmap, barcode, activity)
}
