/*
 * Crops the scan bitmap around the barcode's bounding box, saves the crop to the cache and passes
 * the saved path to ScanResultSaver on Main. When the barcode has no raw value or bounding box, or
 * the crop fails, nothing is saved and no saver runs.
 */
package app.scanresult

import android.util.Log
import app.ads.util.BarcodeUtils
import app.scan.ScanUiEvent
import app.util2.saveBitmapToCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveCroppedImage(
    fragment: ScanResultFragment,
    barcodeResult: ScanUiEvent
) {
    try {
        // The flag is copied before any check, so it is set even when the steps below are skipped.
        fragment.isDataLoaded = barcodeResult.isDataLoaded

        val barcode = barcodeResult.result
        val barCodeData: String? = barcode.rawValue

        if (barCodeData != null) {
            val rect = barcode.boundingBox
            if (rect != null) {
                val bitmap = BarcodeUtils.cropBitmapAroundRect(barcodeResult.bitmap, rect)

                if (bitmap != null) {
                    val context = fragment.context
                    // A null context gives a null path, and the saver still runs with it.
                    val filePath = context?.saveBitmapToCache(bitmap)

                    withContext(Dispatchers.Main){
                        ScanResultSaver(fragment, barcodeResult, filePath, null).invokeSuspend(Unit)
                    }
                }
            }
        }

    } catch (e: CancellationException) {
        // Cancellation is rethrown so the general catch below does not swallow it.
        throw e
    } catch (e: Exception) {
        Log.e("Logged", "Error $e", e)
    }
}
