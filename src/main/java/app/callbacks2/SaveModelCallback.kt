package app.callbacks2

import android.content.Context
import app.ads.util.AdState
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment
import java.util.Date

/**
 * Mode 0 stores a scanned TEXT result for [ScannerFragment].
 */
class SaveModelCallback private constructor(
    private val mode: Int,
    private val code: Int,
    private val target: Any,
    private val label: String,
    private val payload: Any?
) : (Any?) -> Any? {

    /**
     * Scan form: type code 4 and label "TEXT" are written into any updated record.
     */
    constructor(fragment: ScannerFragment, model: ResultModel) :
            this(0, 4, fragment, "TEXT", model)

    override fun invoke(arg: Any?): Any? {
        val result = arg as ResultModel?
        val fragment = target as ScannerFragment
        val model = payload as ResultModel
        // With a non-null result and the duplicate setting off, that record is rewritten with this
        // scan's type and current date, dropping its image path and keeping user_Id and notes. Otherwise the
        // payload model is saved as new.
        if (result != null) {
            val prefs = fragment.requireContext().getSharedPreferences("prefName", Context.MODE_PRIVATE)
            if (!prefs.getBoolean(fragment.requireContext().getString(R.string.duplicate_qr_key), false)) {
                val updated = ResultModel(
                    result.rawValues, result.rawBytes, code, label,
                    result.getFormattedValues(), null, Date(),
                    result.isfavorite, result.isChecked, result.isHeader,
                    result.userNotes
                ).apply { user_Id = result.user_Id }
                // isDataLoaded is set on every path before the save and the UI step.
                fragment.isDataLoaded = true
                fragment.viewModel.updateResult(updated)
                fragment.context?.let {
                    // The ad step runs on the update path and the no-result path, not when
                    // duplicates are allowed.
                    AdState.setShownOpenAd(it, false)
                }

                fragment.requireActivity().runOnUiThread(
                    ShowResultRunnable(fragment,
                        updated, 0
                    )
                )
            } else {
                fragment.isDataLoaded = true
                fragment.viewModel.saveResult(model)
                fragment.requireActivity().runOnUiThread(
                    ShowResultRunnable(fragment, model, 1)
                )
            }
        } else {
            fragment.context?.let {
                AdState.setShownOpenAd(it, false)
            }
            fragment.isDataLoaded = true
            fragment.viewModel.saveResult(model)
            fragment.requireActivity().runOnUiThread(
                ShowResultRunnable(fragment,model, 2)
            )
        }
        return Unit
    }
}
