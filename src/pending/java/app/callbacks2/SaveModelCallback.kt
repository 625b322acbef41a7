package app.callbacks2

import android.content.Context
import app.ads.util.AdState
import app.ads.util.JsonArrayUtils
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment
import document.JsonDocument
import mutation.ElementMutation
import mutation.MutationErrors
import java.util.Date
import org.json.JSONArray

/**
 * Mode 0 stores a scanned TEXT result for [ScannerFragment];
 * mode 1 applies an indexed element mutation to a JSON array.
 */
class SaveModelCallback private constructor(
    private val mode: Int,
    private val code: Int,
    private val target: Any,
    private val label: String,
    private val payload: Any?
) : (Any?) -> Any? {

    /**
     * Mutation form: code is the array index, label names the mutation in error messages, and
     * payload is the element value.
     */
    constructor(index: Int, document: JsonDocument, mutation: String, value: Any?) :
            this(1, index, document, mutation, value)

    /**
     * Scan form: type code 4 and label "TEXT" are written into any updated record.
     */
    constructor(fragment: ScannerFragment, model: ResultModel) :
            this(0, 4, fragment, "TEXT", model)

    override fun invoke(arg: Any?): Any? {
        if (mode != 0) {
            return mutateArray(arg as JSONArray)
        }
        val result = arg as ResultModel?
        val fragment = target as ScannerFragment
        val model = payload as ResultModel
        // With a non-null result and the duplicate setting off, that record is rewritten with this
        // scan's type and current date, dropping its notes and keeping user_Id. Otherwise the
        // payload model is saved as new.
        if (result != null) {
            val prefs = fragment.requireContext().getSharedPreferences("prefName", Context.MODE_PRIVATE)
            if (!prefs.getBoolean(fragment.requireContext().getString(R.string.duplicate_qr_key), false)) {
                val updated = ResultModel(
                    result.rawValues, result.rawBytes, code, label,
                    result.formattedValues, null, Date(),
                    result.isfavorite, result.isChecked, result.isHeader,
                    result.userNotes
                ).apply { user_Id = result.user_Id }
                // scanHandled is set on every path before the save and the UI step.
                fragment.scanHandled = true
                fragment.scannerViewModel().updateResult(updated)
                fragment.context?.let {
                    // The ad step runs on the update path and the no-result path, not when
                    // duplicates are allowed.
                    AdState.handleScanAd(it, shouldStartAdsFlow = false)
                }

                fragment.requireActivity().runOnUiThread(
                    ShowResultRunnable(fragment,
                        updated, 0
                    )
                )
            } else {
                fragment.scanHandled = true
                fragment.scannerViewModel().saveResult(model)
                fragment.requireActivity().runOnUiThread(
                    ShowResultRunnable(fragment, model, 1)
                )
            }
        } else {
            fragment.context?.let {
                AdState.handleScanAd(it, shouldStartAdsFlow = false)
            }
            fragment.scanHandled = true
            fragment.scannerViewModel().saveResult(model)
            fragment.requireActivity().runOnUiThread(
                ShowResultRunnable(fragment,model, 2)
            )
        }
        return Unit
    }

    // Out-of-range indices are reported and leave the array unchanged
    private fun mutateArray(source: JSONArray): JSONArray {
        var array = source
        val length = array.length()
        // With length 3, indices 0 to 2 are mutated. An index of 3 or -1 is reported with both the
        // index and the length in the message.
        if (code >= 0 && code < length) {
            array = JsonArrayUtils.applyMutation(array, ElementMutation(code, payload))
        } else {
            MutationErrors.report(
                target as JsonDocument,
                IndexOutOfBoundsException("Index out of bound ($code) for mutation $label ($length)")
            )
        }
        return array
    }
}
