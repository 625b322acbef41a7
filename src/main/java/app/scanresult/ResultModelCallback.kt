/*
 * Saves a changed favorite flag for a ResultModel through the view model of whichever screen owns
 * it, chosen by kind: 0 the activity, 1 a fragment, anything else a history adapter.
 */
package app.scanresult

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import history.HistoryAdapter
import java.util.Date

class ResultModelCallback(private val kind: Int, private val target: Any, private val isFavorite: Boolean) : (ResultModel?) -> Unit {

    constructor(fragment: ScanResultFragment, isFavorite: Boolean) : this(1, fragment, isFavorite)

    override fun invoke(model: ResultModel?) {
        if (model == null) {
            return
        }
        // Copies every field but sets the scan date to now and favorite to the given flag.
        val updated = ResultModel(
            model.rawValues,
            model.rawBytes,
            model.format,
            model.displayValue,
            model.getFormattedValues(),
            model.scannedImagePath,
            Date(),
            this.isFavorite,
            model.isChecked,
            model.isHeader,
            model.userNotes
        )
        // The id is copied so the update targets the same stored row.
        updated.user_Id = model.user_Id
        when (this.kind) {
            0 -> {
                // target must match kind, or the cast throws ClassCastException.
                val tmp = this.target as ScanResultActivity
                tmp.viewModel.updateResult(updated)
            }
            1 -> {
                // The fragment keeps the copy as its own model before saving it.
                val tmp = this.target as ScanResultFragment
                tmp.resultModel = updated
                val tmp2 = tmp.viewModel
                val hold = tmp.resultModel!!
                tmp2.updateResult(hold)
            }
            else -> {
                val tmp = this.target as HistoryAdapter
                tmp.viewModel.updateResult(updated)
            }
        }
    }
}
