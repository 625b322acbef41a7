/*
 * Deferred UI work chosen by a kind code. first and second are cast differently for each kind, so
 * a caller must pass the pair in the order that kind expects or the cast throws. Kinds with no
 * branch do nothing.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import app.ads.util.CommonUtils
import app.binding.ScannerBinding
import app.qrscan.action.ProductItem
import app.scanresult.ActionsAdapter
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment

/**
 * Runnable posted with a delay; kind picks the job:
 * 15 (item, adapter) opens a history row, 16 (COPY row, ActionsAdapter) runs the automatic copy
 * once, 18 (adapter, item) opens a batch row, 19 (ScannerFragment, binding) shows the flash
 * button when the device has a flash.
 */
class DelayedRunnable(private val first: Any?, private val kind: Int, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // The context is taken from the adapter in second. Any other adapter type gives null,
            // and open then does nothing.
            15 -> open(contextOf(second), first)
            16 -> {
                val adapter = second as ActionsAdapter
                val item = first as ProductItem
                // The copy runs only when the adapter has a context, but copyShown is set either
                // way, so the automatic copy is not tried again.
                adapter.context?.let { item.action?.invoke(it) }
                adapter.copyShown = true
            }
            // Here the adapter comes first and the item second, the reverse of kind 15. The kind
            // is passed on to ShowItemAction.
            18 -> history.ShowItemAction(first as history.HistoryAdapter, second as ResultModel, kind)()
            19 -> {
                val fragment = first as ScannerFragment
                val binding = second as ScannerBinding
                val hasFlash = fragment.context?.packageManager
                    ?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) == true
                binding.clFlash.visibility = if (hasFlash) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Both HistoryAdapter classes, from two packages, are accepted.
     */
    private fun contextOf(adapter: Any?): Context? = when (adapter) {
        is app.history.HistoryAdapter -> adapter.context
        is history.HistoryAdapter -> adapter.context
        else -> null
    }

    private fun open(context: Context?, item: Any?) {
        // Without a context there is nothing to open from.
        context ?: return
        // A ResultModel opens the scan result screen. A CreationModel opens QRCreatedActivity with
        // the creation as an extra. Any other item is ignored.
        when (item) {
            is ResultModel -> CommonUtils.openScanResult(context, item, false, true)
            is CreationModel -> context.startActivity(
                Intent(context, QRCreatedActivity::class.java).putExtra("creation_object_key", item)
            )
        }
    }
}
