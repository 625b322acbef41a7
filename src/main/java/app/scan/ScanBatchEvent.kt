package app.scan

import app.camera.CameraFrame
import barcode.BarcodeResult

/**
 * A manual-mode capture: the frame that was shown and every code found in it.
 */
class ScanBatchEvent(val frame: CameraFrame, val results: List<BarcodeResult?>)
