/*
 * Runs as a callback that receives a ResultModel or null and decides which record the fragment
 * will show. It saves currentResult as new when the argument is null, when the fragment has no
 * context, or when the duplicate preference is on. Otherwise it builds a copy of the given result
 * that carries this scan's image, format, type and current time, and passes it to updateResult.
 * Every branch sets fragment.resultModel before ShowResultDetails is launched on the main thread
 * in viewModelScope.
 */
package app.scanresult

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultHandler(
    private val fragment: ScanResultFragment,
    private val imageBytes: ByteArray,
    private val format: Int,
    private val qrType: String,
    private val currentResult: ResultModel,
) : (ResultModel?) -> Unit {
    override fun invoke(result: ResultModel?) {
        if (result != null) {
            if (fragment.context != null) {
                val sharedPref =
                    fragment.requireContext().getSharedPreferences("prefName", Context.MODE_PRIVATE)
                // The preference defaults to false, so a missing setting takes the update path.
                val repeatNotEnabled = sharedPref.getBoolean(
                    fragment.requireContext().getString(R.string.duplicate_qr_key),
                    false
                )
                if (repeatNotEnabled) {
                    fragment.resultModel = currentResult
                    fragment.viewModel.saveResult(fragment.resultModel!!)
                } else {
                    // Values, flags and notes come from the given result; image, format, qrType
                    // and a new Date come from this scan. user_Id is copied in also because the
                    // constructor does not take it.
                    fragment.resultModel = (ResultModel(
                        result.rawValues,
                        imageBytes,
                        format,
                        result.displayValue,
                        result.getFormattedValues(),
                        qrType,
                        Date(),
                        result.isfavorite,
                        result.isChecked,
                        result.isHeader,
                        result.userNotes
                    ).also { it.user_Id = result.user_Id })
                    fragment.viewModel.updateResult(fragment.resultModel!!)
                }
            } else {
                fragment.resultModel = currentResult
                fragment.viewModel.saveResult(currentResult)
            }
        } else {
            fragment.resultModel = currentResult
            fragment.viewModel.saveResult(currentResult)
        }
        val index = ScanResultFragment.DEFAULT_INDEX
        val scope = fragment.viewModel.viewModelScope
        // show reads fragment.resultModel with !!, which each branch above has already set.
        scope.launch(Dispatchers.Main) {
            ShowResultDetails(fragment).show()
        }
    }
}
