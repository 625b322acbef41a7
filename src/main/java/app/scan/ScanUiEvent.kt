package app.scan

import android.graphics.Bitmap
import barcode.BarcodeResult

/**
 * One barcode picked on the scanner: the frame it was found in, the barcode, and whether it came
 * from a tap on the manual-mode picture.
 */
class ScanUiEvent(@JvmField val bitmap: Bitmap, @JvmField val result: BarcodeResult, @JvmField val isDataLoaded: Boolean)
