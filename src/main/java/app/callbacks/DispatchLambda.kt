/*
 * Runs one of many unrelated behaviours chosen by the integer tag, with receiver, extra and
 * payload holding the values that behaviour captured and cast to the types it expects. invoke is
 * the entry point: tags 1, 2, 4, 10 and 15 are handled there, the listed scan and layout tags go
 * to onResult, and tag 0 and every unlisted tag go to onError. onResult handles camera scan
 * results and view layout updates, while onError closes channels and runs undelivered-element
 * callbacks. A tag paired with wrongly typed captured values fails with ClassCastException when
 * invoked.
 */
package app.callbacks

import android.content.Context
import android.content.IntentSender
import android.util.Log
import android.view.View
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
import app.ads.util.MathUtils
import app.ads.util.LayoutUtils
import app.camera.CameraFrame
import app.camera.FrameProcessor
import app.events.ResultEvent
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
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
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
        // Tag 14 and any other tag not matched here take the else branch, which calls receiver as
        // a function with the result of calling b on extra with payload.
        when (tag) {

            3 -> {
                val processor = receiver as FrameProcessor
                val buffer = extra as ByteBuffer
                val frame = CameraFrame(buffer, uncheckedCast(payload))

                // Every return@l1 leaves only this block, so processor.processPending below still
                // runs for empty results, a busy scan, an unready view model or a caught
                // exception.
                run l1@{
                val qrFrameProcessor = processor as QrFrameProcessor
                val results = value as List<BarcodeResult?>
                val ctx = qrFrameProcessor.context

                    if (results.isEmpty()) return@l1

                // ScanState.processing is shared across frames: while it is true, every later
                // frame is dropped here.
                if (ScanState.processing.get()) return@l1
                if (qrFrameProcessor.viewModel.isReady.value != true) return@l1

                try {
                    // Check if batch scanning is enabled
                    val sharedPreferences = ctx!!.getSharedPreferences("prefName", Context.MODE_PRIVATE)
                    val key = ctx.getString(R.string.pref_batch_scanning_key)
                    val isBatchScanningEnabled = sharedPreferences.getBoolean(key, false)

                    // Batch mode is checked before manual mode and forwards only the first result;
                    // it does not set processing, so later frames keep being handled.
                    if (isBatchScanningEnabled) {
                        val result = results.first()
                        val event = ScanUiEvent(frame.bitmap, result!!, false)
                        generateCallback?.invoke(event)
                        return@l1
                    }

                    val sharedPrefs = ctx.getSharedPreferences("prefName", Context.MODE_PRIVATE)
                    val manualKey =  ctx.getString(R.string.pref_manual_scanning_key)
                    // Manual mode sets processing first, then hands the frame and the whole result
                    // list to the notes callback.
                    if (sharedPrefs.getBoolean(manualKey, false)) {
                        ScanState.processing.set(true)
                        onNotesChanged?.invoke()
                        notesSaveCallback?.invoke(ScanBatchEvent(frame, results))
                        return@l1
                    }

                    // Normal single scanning
                    ScanState.processing.set(true)
                    // The single-scan path resets the shown-open-ad flag and gives vibration and
                    // sound feedback before the result is published.
                    AdState.setShownOpenAd(ctx, false)
                    BarcodeUtils.vibrateIfEnabled(ctx)
                    BarcodeUtils.playScanSound(ctx)

                    val result = results.first()

                    cameraCallback?.invoke()

                    // Only the first detected result is published; any further results in the list
                    // are ignored.
                    qrFrameProcessor.viewModel.selectedResult.setValue(
                        ScanUiEvent(frame.bitmap, result!!, false))

                } catch (ex: Exception) {
                    // Any exception in scan handling, including a failed cast or null assertion,
                    // is only logged, and control continues to processPending.
                    Log.d("ads", "Error: $ex")
                }
                }

                processor.processPending()
            }

            5 -> {
                // Tags 5 and 6 do the same work on different payload types: two values read from
                // div through resolver are combined by LayoutUtils.gravityOf into the gravity set
                // on the payload.
                val div = receiver as ff.ie_2
                val resolver = extra as ve.h_2
                val block = payload as kd.u_2
                val horizontal = div.o.a(resolver)
                val vertical = div.p.a(resolver)
                block.setGravity(LayoutUtils.gravityOf(horizontal, vertical))
            }

            6 -> {
                val div = receiver as ff.ie_2
                val resolver = extra as ve.h_2
                val block = payload as kd.k0_2
                val horizontal = div.o.a(resolver)
                val vertical = div.p.a(resolver)
                block.setGravity(LayoutUtils.gravityOf(horizontal, vertical))
            }

            7 -> {
                val div = receiver as ff.hw
                val resolver = extra as ve.h_2

                val longValue = div.m.a(resolver).toLong()
                // Clamp to the Int range
                val shifted = longValue shr 31
                // A right shift by 31 gives 0 or -1 only when the value fits in an Int; for
                // example 3_000_000_000 gives 1, so width becomes Int.MAX_VALUE, while -5 gives -1
                // and stays -5.
                val width =
                    if (shifted == 0L || shifted == -1L) longValue.toInt()
                    else if (longValue > 0L) Int.MAX_VALUE
                    else Int.MIN_VALUE
                val block = payload as kd.c0_2

                // The clamped width is used twice, for applyLength with a second value from div
                // and then for applyRatio with the ratio read next.
                LayoutUtils.applyLength(block, width, div.n.a(resolver))

                val ratio = div.x.a(resolver).toDouble()
                LayoutUtils.applyRatio(block, ratio, width)
            }

            8 -> {
                val block = receiver as kd.b0_2
                // A null adapter ends this tag with no change.
                val adapter = block.adapter as hd.a_2? ?: return

                val div = extra as ff.rd_2
                val path = payload as dd.j_2

                // New items are resolved from div and path.b, diffed against the adapter's current
                // items, and the diff result is dispatched to a listener built from the adapter
                // and the new items.
                val newItems = MathUtils.resolveItems(div, path.b)
                val oldItems = adapter.j

                val diff = gd.r0_2(oldItems, newItems)

                val listener = gd.s0_2(adapter, newItems)
                androidx.recyclerview.widget.z_2.c(diff).a(listener)

                adapter.d()
            }

            9 -> {
                val holder = receiver as kd.a0_2
                val div = extra as ff.rd_2
                val action = payload as dd.j_2

                // A missing pager adapter skips only the item update; the indicator, current item
                // and layout listener below are still handled.
                val adapter = holder.viewPager.adapter as id.b_2?
                adapter?.g(MathUtils.resolveItems(div, action.b))

                val onItemsCountChange = holder.pagerOnItemsCountChange
                if (onItemsCountChange != null) {
                    val indicator = (onItemsCountChange as b8.a_2).c as ne.k_2
                    val pager = indicator.b
                    if (pager != null) {
                        indicator.a(pager)
                    }
                }

                // The holder's current item is passed to the recycler view, when one is present,
                // after the items change.
                holder.recyclerView?.u0(
                    holder.currentItem
                )

                holder.viewPager.addOnLayoutChangeListener(w6.a_2(2, holder))
            }

            11 -> {
                val tabs = receiver as ff.k10
                val resolver = extra as ve.h_2

                // When tabs.D is null, the style from jd.h_2.r is used instead.
                val style = tabs.D ?: jd.h_2.r

                val paddings = style.t
                val titlePaddings = tabs.E

                val lineHeightExpr = style.s
                // Without an explicit value, the line space is 1.3 times another style value,
                // truncated to a Long; for example 30 gives 39.
                val space =
                    if (lineHeightExpr != null) lineHeightExpr.a(resolver).toLong()
                    else (style.j.a(resolver).toFloat() * 1.3f).toLong()

                // The tab height adds the line space to two values each from the style paddings
                // and the title paddings, then converts the sum to pixels with the view's display
                // metrics.
                val topPx    = paddings.f.a(resolver) + space +
                                paddings.a.a(resolver) +
                                titlePaddings.f.a(resolver) +
                                titlePaddings.a.a(resolver)

                val tabView: View = payload as te.f0_2
                val metrics = tabView.resources.displayMetrics
                tabView.layoutParams.height = LayoutUtils.toPixels(
                        topPx,
                        metrics
                    )

            }

            12 -> {
                val data = receiver as ff.j10
                val expr = extra as ve.h_2

                val longValue = data.j.a(expr).toLong()
                // Clamp to the Int range
                val shifted = longValue shr 31
                val width =
                    if (shifted == 0L || shifted == -1L) longValue.toInt()
                    else if (longValue > 0L) Int.MAX_VALUE
                    else Int.MIN_VALUE
                val block = payload as te.i0_2

                LayoutUtils.applyLength(block, width, data.k.a(expr))

                val ratio = data.r.a(expr).toDouble()
                LayoutUtils.applyRatio(block, ratio, width)

                // Unlike tag 7, a further length from data.s is applied; it may be null and is
                // passed through as such, with the same data.k value.
                LayoutUtils.applyNullableLength(
                    block,
                    data.s?.a(expr),
                    data.k.a(expr)
                )
            }

            13 -> {
                val f = receiver as kd.f_2
                val border = extra as ff.gc_2
                val resolver = payload as ve.h_2

                f.a(border, resolver)

                // f.c is invalidated after f.a runs with the border and resolver, so the change is
                // drawn.
                f.c.invalidate()
            }

            else -> {
                (receiver as (Any?) -> Any?)(
                    (extra as ve.i_2).b(payload as ve.h_2)
                )
            }
        }
    }

    /**
     * Because of erasure, the cast is not checked for T here, so a wrong payload type fails only
     * where the frame uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T

    @OptIn(InternalCoroutinesApi::class)
    fun onError(e: Throwable?) {
        when (tag) {
            // Tag 0 reports the error to receiver, closes the event's channel with it, then passes
            // each message still buffered, with the error, to payload so none is left unhandled.
            0 -> {
                (receiver as (Throwable?) -> Any?).invoke(e)
                val event = extra as ResultEvent
                (event.source as Channel<Any?>).close(e)

                while (true) {
                    // tryReceive fails once the closed channel is empty, and getOrNull turns that
                    // into null, which ends the loop.
                    val message = (event.source as Channel<Any?>).tryReceive().getOrNull() ?: break
                    (payload as (Any?, Throwable?) -> Any?).invoke(message, e)
                }
            }

            16 -> {
                // Nothing runs when receiver is ig.g_2.l; otherwise a non-null exception from
                // f_2.b is passed with payload's context to MathUtils.handleException.
                if (receiver !== ig.g_2.l) {
                    val onUndeliveredElement = (extra as ig.e_2).c
                    val context = (payload as ng.c_2).b
                    val exception = kotlin.jvm.internal.f_2.b(onUndeliveredElement, receiver, null)
                    if (exception != null) {
                        MathUtils.handleException(context, exception)
                    }
                }
            }

            else -> {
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
        }
    }

    override fun invoke(value: Any?): Any? {
        when (tag) {
            1 -> {
                val result = value as AppUpdateInfo

                // Availability is compared with the value 3; the flow starts only when
                // VersionParser maps the string in receiver to a type and an update manager
                // exists.
                if (result.updateAvailability() == 3) {
                    try {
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
                        // If the intent cannot be sent, the stack trace is printed and the
                        // optional no-argument callback in extra runs.
                        e.printStackTrace()
                        (extra as (() -> Any?)?)?.invoke()
                    }
                }
            }
            2 -> {
                val items = value as java.util.ArrayList<ResultModel>?
                val f = receiver as BatchHistoryFragment

                // Selections are rebuilt on each call: both collections are cleared first, then
                // refilled from the checked models.
                f.selectedItems.clear()
                val pending = f.pendingSelections

                pending.clear()

                // A null or empty list returns the fragment to normal mode with nothing selected.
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
                // Header rows are left out of the count that the selection is compared against.
                val itemCount =
                    if (adapterItems.isNullOrEmpty()) 0
                    else adapterItems.count { !it.isHeader }

                val selectedCount = f.selectedItems.size

                val allSelected = extra as Ref.BooleanRef

                // When the selection count equals the non-header count, the shared BooleanRef and
                // the check image both show all selected; for example 3 checked of 3 items sets it
                // true, while 2 of 3 sets it false.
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
            4 -> {
                val v = value as ud.s_2

                // A value that is not ud.n_2, or one whose content is not a JSONObject, reports an
                // IllegalArgumentException through gc.k_2.n with receiver and returns the variable
                // unchanged.
                if (v !is ud.n_2) {
                    gc.k_2.n(
                        receiver as dd.o_2,
                        IllegalArgumentException(
                            "dict_set_value action requires dict variable"
                        )
                    )
                    return v
                }

                val current = (v.b() as? JSONObject)
                if (current == null) {
                    gc.k_2.n(
                        receiver as dd.o_2,
                        IllegalArgumentException("Invalid variable value")
                    )
                    return v
                }

                // The current object is copied key by key into a new JSONObject, so the object
                // read from v is not itself modified.
                val updated = JSONObject()
                current.keys().forEach { key ->
                    updated.put(key, current.get(key))
                }

                // A null extra removes the key named by payload; otherwise that key is set to
                // extra. For example {a:1} with payload a and null extra becomes {}.
                if (extra == null) {
                    updated.remove(payload as String)
                    v.g(updated)
                } else {
                    v.g(updated.put(payload as String, extra))
                }

                return v
            }

            10 -> {
                val flag = value as Boolean
                val receiver = receiver as kd.i0_2
                val subject = payload as ff.k10

                val adapter = receiver.divTabsAdapter ?: return Unit
                val last = subject.q.lastIndex
                // When flag is false, every page index from 0 to the last index of subject.q is
                // disabled for scrolling; three entries give {0, 1, 2}, and an empty list gives an
                // empty set. When flag is true, no page is disabled.
                val disabled: Set<Int> =
                    if (flag) mutableSetOf()
                    else (0..last).toSet()


                adapter.d
                    .setDisabledScrollPages(disabled)
            }

            15 -> {
                val readState = value as bf.i_2

                val cursor = readState.a()
                // An empty cursor, or one that cannot move to its first row, ends this tag at
                // once.
                if (cursor.count == 0 || !cursor.moveToFirst()) return Unit
                do {
                    // Each row is wrapped and tested by the predicate in receiver; a match adds
                    // row.d to payload, and row.c is set to true whether or not it matched.
                    val row = ze.h_2(extra as ze.l_2, cursor)
                    val matches = (receiver as (Any?) -> Any?).invoke(row) as Boolean
                    if (matches) (payload as MutableSet<Any?>).add(row.d)
                    row.c = true
                } while (cursor.moveToNext())
            }

            // Tag 14 is sent to onResult but matches no branch there, so it takes that method's
            // fallback.
            3, 14, 11, 12, 13, 8, 9, 5, 6, 7 -> onResult(value)

            0 -> {
                onError(value as Throwable?)
            }

            else ->{
                // Any other tag goes through onError.
                onError(value as Throwable?)
            }
        }
        // Each branch that does not return early yields Unit.
        return Unit
    }
}
