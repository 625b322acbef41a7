package app.scanresult

import android.util.Log
import app.ads.util.BarcodeData
import app.ads.util.BarcodeUtils
import app.ads.util.OtherBarcodeData
import app.qrscan.action.ParsedBarcodeData
import app.qrscan.action.ScanUiEvent
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a crop around the barcode to cache and passes its path to ScanResultSaver on Main. Nothing
 * is passed on when the value, rect or crop is null.
 */
internal suspend fun saveCroppedImage(
    fragment: ScanResultFragment,
    barcodeResult: ScanUiEvent
) {
    try {
        fragment.isDataLoaded = barcodeResult.isDataLoaded

        val barcode = barcodeResult.result
        val data = barcode.data as ParsedBarcodeData

        // Type 0 holds BarcodeData and every other type is cast to OtherBarcodeData. A mismatched
        // cast throws into the catch.
        val barCodeData: String? = when (data.type) {
            0 -> (data.content as BarcodeData).displayValue
            else -> (data.content as OtherBarcodeData).text
        }

        if (barCodeData != null) {
            val rect = barcode.rect
            if (rect != null) {
                val bitmap = BarcodeUtils.cropBitmapAroundRect(barcodeResult.bitmap, rect)

                if (bitmap != null) {
                    val context = fragment.context
                    // filePath is null when the fragment has no context, and it is still passed
                    // on.
                    val filePath = context?.let { AppUtils.saveBitmapToCache(it, bitmap) }

                    withContext(Dispatchers.Main){
                        ScanResultSaver(fragment, barcodeResult, filePath)
                    }
                }
            }
        }

    } catch (e: Exception) {
        Log.d("Logged", "Error $e")
    }
}
