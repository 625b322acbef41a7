/*
 * Opens the result screen for the model with the fragment's context, and does nothing when that
 * context is null; mode is never read.
 */
package app.callbacks2

import app.ads.util.CommonUtils
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment

class ShowResultAction(
    private val fragment: ScannerFragment,
    private val model: ResultModel,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        fragment.context?.let {
            CommonUtils.openScanResult(it, model, true, false)
        }
    }
}
