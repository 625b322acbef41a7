/*
 * Opens the result screen for the given model from the image scan activity, then finishes that
 * activity; mode is stored but never read.
 */
package app.callbacks2

import app.ads.util.CommonUtils
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity

class FinishAfterSave(
    private val activity: ImageScanActivity,
    private val model: ResultModel,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        CommonUtils.openScanResult(activity, model, true, false)
        activity.finish()
    }
}
