package app.home.callbacks

import android.view.View
import app.scan.ScanUiEvent
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A batch-mode scan handed to the home screen (HomeResultHandler 2): the event becomes the selected
 * result and the batch button shows, which opens the batch list.
 */
class ScanEventTask(private val event: ScanUiEvent, private val activity: HomeActivity) {
    suspend fun run() = withContext(Dispatchers.Main) {
        activity.resultViewModel().selectedResult.value = event
        activity.binding?.batchView?.visibility = View.VISIBLE
    }
}
