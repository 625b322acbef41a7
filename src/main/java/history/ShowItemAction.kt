/*
 * When invoked, opens the model's scan result through CommonUtils.openScanResult, using the
 * adapter's context and fixed false and true flags.
 */
package history

import app.ads.util.CommonUtils
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel

class ShowItemAction(val adapter: HistoryAdapter, val model: ResultModel, val mode: Int) :
    () -> Unit {
    override fun invoke() {
        CommonUtils.openScanResult(adapter.context, model, false, true)
    }
}
