package app.callbacks

import android.view.View
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity

/**
 * Notes saved in the notes dialog: kind 4 keeps them on the scan result screen and shows them
 * under the result; kind 2 keeps them on the created-code screen.
 */
class MultiActionCallback(private val kind: Int, private val activity: Any) : (Any?) -> Unit {
    override fun invoke(notes: Any?) {
        val text = notes as? String ?: return
        if (kind == 2) {
            val created = activity as QRCreatedActivity
            created.qrText = text
            created.creation?.userNotes = text
            return
        }
        val activity = activity as ScanResultActivity
        activity.userNotes = text
        activity.binding?.notesLayout?.visibility = View.VISIBLE
        activity.binding?.notesText?.text = text
    }
}
