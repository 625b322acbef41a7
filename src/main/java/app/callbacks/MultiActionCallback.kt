package app.callbacks

import android.view.View
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity

/** Notes saved on the result screen (kind 4): keep them and show them under the result. */
class MultiActionCallback(private val kind: Int, private val activity: ScanResultActivity) : (Any?) -> Unit {
    override fun invoke(notes: Any?) {
        val text = notes as? String ?: return
        activity.userNotes = text
        activity.binding?.notesLayout?.visibility = View.VISIBLE
        activity.binding?.notesText?.text = text
    }
}
