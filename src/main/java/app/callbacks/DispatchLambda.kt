package app.callbacks

import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import barcode.BarcodeResult
import app.binding.BatchBinding
import app.ads.util.AdState
import app.ads.util.BarcodeUtils
import app.camera.CameraFrame
import app.camera.FrameProcessor
import app.scan.QrFrameProcessor
import app.scan.ScanBatchEvent
import app.scan.ScanUiEvent
import app.home.callbacks.ScanState
import app.update.VersionParser
import app.util2.cameraCallback
import app.util2.generateCallback
import app.util2.notesSaveCallback
import app.util2.onNotesChanged
import history.BatchHistoryFragment
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/**
 * Callback dispatched by [tag]; the receiver, extra and payload are the captured values.
 */
class DispatchLambda(
    val receiver: Any?,
    val extra: Any?,
    val payload: Any?,
    val tag: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Handles tags that invoke routes here.
     */
    fun onResult(value: Any?) {
        when (tag) {

            3 -> {
                val processor = receiver as FrameProcessor
                val buffer = extra as ByteBuffer
                val frame = CameraFrame(buffer, uncheckedCast(payload))

                // Early returns leave only this block, so processPending below still runs.
                run l1@{
                val qrFrameProcessor = processor as QrFrameProcessor
                val results = value as List<BarcodeResult?>
                val ctx = qrFrameProcessor.context

                    if (results.isEmpty()) return@l1

                // The single and manual paths set this flag, which keeps a second frame from being
                // handled while one result is in progress. The batch path never sets it.
                if (ScanState.processing.get()) return@l1
                if (qrFrameProcessor.viewModel.isReady.value != true) return@l1

                try {
                    // Check if batch scanning is enabled
                    val sharedPreferences = ctx!!.getSharedPreferences("prefName", Context.MODE_PRIVATE)
                    val key = ctx.getString(R.string.pref_batch_scanning_key)
                    val isBatchScanningEnabled = sharedPreferences.getBoolean(key, false)

                    // Batch mode is checked before manual mode, so batch wins when both
                    // preferences are on.
                    if (isBatchScanningEnabled) {
                        val result = results.first()
                        val event = ScanUiEvent(frame.bitmap, result!!, false)
                        generateCallback?.invoke(event)
                        return@l1
                    }

                    val sharedPrefs = ctx.getSharedPreferences("prefName", Context.MODE_PRIVATE)
                    val manualKey =  ctx.getString(R.string.pref_manual_scanning_key)
                    // Manual mode hands over every result in the frame, not just the first one.
                    if (sharedPrefs.getBoolean(manualKey, false)) {
                        ScanState.processing.set(true)
                        onNotesChanged?.invoke()
                        notesSaveCallback?.invoke(ScanBatchEvent(frame, results))
                        return@l1
                    }

                    // Normal single scanning
                    ScanState.processing.set(true)
                    AdState.setShownOpenAd(ctx, false)
                    BarcodeUtils.vibrateIfEnabled(ctx)
                    BarcodeUtils.playScanSound(ctx)

                    val result = results.first()

                    cameraCallback?.invoke()

                    qrFrameProcessor.viewModel.selectedResult.setValue(
                        ScanUiEvent(frame.bitmap, result!!, false))

                } catch (ex: Exception) {
                    // Failures here are only logged, so the processor is still released below.
                    Log.d("ads", "Error: $ex")
                }
                }

                // Reached on every exit from the block above, including early returns and caught
                // exceptions.
                processor.processPending()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T

    @OptIn(InternalCoroutinesApi::class)
    fun onError(e: Throwable?) {
        // The undelivered-element callback is run with the element in extra. Any failure it
        // throws is reported to the coroutine context in payload.
        val onUndeliveredElement = receiver as (Any?) -> Any?
        val context = payload as CoroutineContext
        try {
            onUndeliveredElement(extra)
        } catch (exception: Throwable) {
            handleCoroutineException(context, exception)
        }
    }

    override fun invoke(value: Any?): Any? {
        when (tag) {
            1 -> {
                val result = value as AppUpdateInfo

                if (result.updateAvailability() == 3) {
                    try {
                        // Without an update type nothing is requested.
                        val version = VersionParser.updateTypeOf(receiver as String) ?: return Unit
                        val callback = payload as ActivityResultLauncher<IntentSenderRequest>
                        val type = version.toInt()
                        if (VersionParser.updateManager != null) {
                            val updateRequest = AppUpdateOptions.newBuilder(
                                type).setAllowAssetPackDeletion(true).build()

                            VersionParser.updateManager!!.startUpdateFlowForResult(
                                result,
                                callback, updateRequest
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        // If the update flow cannot start, the optional fallback in extra runs.
                        e.printStackTrace()
                        (extra as (() -> Any?)?)?.invoke()
                    }
                }
            }
            2 -> {
                val items = value as java.util.ArrayList<ResultModel>?
                val f = receiver as BatchHistoryFragment

                // The selection is rebuilt from scratch on every call.
                f.selectedItems.clear()
                val pending = f.pendingSelections

                pending.clear()

                // A null or empty list leaves selection mode.
                if (items == null || items.size <= 0) {
                    f.showNormalMode()
                    return Unit
                }

                f.showSelectionMode(items)
                val size = items.size
                for (index in 0 until size) {
                    val model = items[index]
                    if (model.isChecked) {
                        f.selectedItems.add(model.rawValues)
                        pending.add(model)
                    }
                }

                val adapter = f.batchListAdapter
                val adapterItems = adapter.items
                // Header rows are not selectable, so they are left out of the count that decides
                // "all selected".
                val itemCount =
                    if (adapterItems.isNullOrEmpty()) 0
                    else adapterItems.count { !it.isHeader }

                val selectedCount = f.selectedItems.size

                val allSelected = extra as Ref.BooleanRef

                if (selectedCount == itemCount) {
                    allSelected.element = true
                    (payload as BatchBinding).checkImage
                        .setImageResource(R.drawable.ic_selected_01)
                } else {
                    allSelected.element = false
                    (payload as BatchBinding).checkImage
                        .setImageResource(R.drawable.ic_unselect_01)
                }
            }
            3 -> onResult(value)

            else ->{
                // Any other tag goes through onError.
                onError(value as Throwable?)
            }
        }
        return Unit
    }
}
