package app.home.callbacks

import android.view.View
import app.ads.util.BarcodeUtils
import app.scan.ScanUiEvent
import app.util2.saveBitmapToCache
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A batch-mode scan handed to the home screen (HomeResultHandler 2): a code not yet in this batch
 * is saved and added to the batch list (ResultViewModel.selectedItem, which the batch screen
 * shows), and the batch button shows, which opens the batch list.
 */
class ScanEventTask(private val event: ScanUiEvent, private val activity: HomeActivity) {
    suspend fun run() {
        val code = event.result
        val raw = code.rawValue ?: return
        val format = BarcodeUtils.mapBarcodeFormat(code.format)
        val viewModel = withContext(Dispatchers.Main) { activity.resultViewModel() }
        val batch = viewModel.batchResults
        if (synchronized(batch) { batch.any { it.rawValues == raw } }) return
        val model = ResultModel(
            raw, code.rawBytes, format, BarcodeUtils.barcodeTypeName(code.valueType),
            Result(raw, code.rawBytes, null, BarcodeFormat.values()[format]),
            activity.saveBitmapToCache(event.bitmap),
        )
        withContext(Dispatchers.Main) {
            if (synchronized(batch) { batch.any { it.rawValues == raw } }) return@withContext
            viewModel.saveResult(model)
            synchronized(batch) { batch.add(model) }
            // The batch screen reverses the list it is given, so it gets a copy.
            viewModel.selectedItem.value = ArrayList(batch)
            activity.binding?.batchView?.visibility = View.VISIBLE
        }
    }
}
