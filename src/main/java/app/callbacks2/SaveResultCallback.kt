/*
 * Takes the stored record that matches an image scan, or null. It either rewrites that record or
 * saves the pending model through the activity's view model, then shows the result on the UI
 * thread. Each path passes its own mode to ShowResultTask.
 */
package app.callbacks2

import android.content.Context
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity
import java.util.Date

class SaveResultCallback(
    private val activity: ImageScanActivity,
    private val rawBytes: ByteArray?,
    private val codeType: Int,
    private val displayName: String,
    private val notes: String?,
    private val pending: ResultModel
) : (ResultModel?) -> Unit {

    override fun invoke(model: ResultModel?) {
        if (model != null) {
            val prefs = activity.getSharedPreferences("prefName", Context.MODE_PRIVATE)
            // The duplicate setting defaults to false, so unless it is enabled an existing record
            // is updated rather than saved a second time.
            if (!prefs.getBoolean(activity.getString(R.string.duplicate_qr_key), false)) {
                // Keeps the record's values, flags, user notes and user_Id, and takes this scan's
                // bytes, type, name, notes and current date.
                val updatedModel = ResultModel(
                    model.rawValues, rawBytes, codeType, displayName,
                    model.getFormattedValues(), notes, Date(), model.isfavorite,
                    model.isChecked, model.isHeader, model.userNotes
                ).apply { user_Id = model.user_Id }
                activity.viewModelLazy.value.updateResult(updatedModel)
                activity.runOnUiThread(ShowResultTask(activity, updatedModel, 1))
            } else {
                activity.viewModelLazy.value.saveResult(pending)
                activity.runOnUiThread(ShowResultTask(activity, pending, 2))
            }
        } else {
            activity.viewModelLazy.value.saveResult(pending)
            activity.runOnUiThread(ShowResultTask(activity, pending, 3))
        }
    }
}
