/*
 * Routes one callback to one of many behaviours picked by the integer kind, and casts the captured
 * target and extra to whatever that behaviour needs. invoke switches on kind. Several kinds go to
 * shared helpers that switch on kind again, so each helper's else branch serves the one remaining
 * kind that reaches it. The behaviours include completing a pending future, refreshing batch
 * history, reacting to detected barcodes, saving created codes, and keeping views in step with
 * variables and typed text. The kind given at construction must match the runtime types of target
 * and extra, or the first cast in that branch fails.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import barcode.BarcodeResult
import history.BatchHistoryFragment
import app.create.ui.CreateViewModel
import app.barcode.input.InstalledAppsFragment as AppsFragment
import app.barcode.input.CreationSaveAction as SaveCallback
import app.binding.BatchBinding
import app.binding.HomeBinding
import app.binding.ResultViewHolder
import app.callbacks2.ResultViewModel
import app.callbacks2.LoopAnimationListener
import app.callbacks2.scanImage
import app.callbacks2.ScannerClickListener
import app.scanresult.ScanResultFragment
import app.scanresult.ScanResultFragment as SelectionScreen
import history.BatchHistoryFragment as ResultFragment
import app.ads.util.AdState
import app.ads.util.BarcodeUtils
import app.ads.util.ConstantsHolder

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment

import androidx.core.view.children

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray

import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.concurrent.CancellationException

/**
 * Callback object shared by many call sites: [kind] selects the behaviour,
 * [target] and [extra] hold the values captured for it.
 */
class ActionHandler(
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : (Any?) -> Any? {
/**
 * Kind 23 adds the collection from extra's f().c() to target's d. Any other kind that reaches here
 * (26) stores k in target's q, then moves the pager only when extra's tabs adapter and its A view
 * both exist.
 */
fun updateTabPosition(k: Long) { when(kind) { 
        23 -> { (target as gd.x1_2).d.addAll((extra as ve.c_2).f().c() as Collection<Nothing>) } 
 else -> { (target as jd.h_2).q = k
            val divPagerAdapter = (extra as kd.i0_2).divTabsAdapter
            if (divPagerAdapter != null) {
                val divPagerView = divPagerAdapter.A
                if (divPagerView != null) {
                    val value = k
                    // Clamp the position to the Int range
                    val intValue = (value shr 31).let { if (it == 0L || it == -1L) value.toInt() else if (value > 0) Int.MAX_VALUE else Int.MIN_VALUE }
                    val currentItem = divPagerView.b as te.z_2
                    // The page is set, with smooth scrolling, only when it differs, so a repeated
                    // value does not restart the scroll.
                    if (currentItem.currentItem != intValue) {
                        currentItem.setCurrentItem(intValue, true)
                    }
                }
            }
     } } }
/**
 * Kind 4 handles a deletion in batch history. Any other kind that reaches here (9) rewrites a
 * result with the note taken from target.
 */
fun handleResult(it: ResultModel?) { when(kind) { 
        4 -> { val ll_main = (target as View?)
            if (ll_main != null) {
                val context: Context? = ll_main.context
                // The toast needs both the view and its context; the removal below runs either
                // way.
                if (context != null) { Toast.makeText(context, (extra as BatchHistoryFragment).getString(R.string.item_deleted), Toast.LENGTH_SHORT).show() }
            }
            val resultFragment = extra as BatchHistoryFragment
            val iterator: Iterator<ResultModel> = resultFragment.allItems.iterator()
            var i: Int = 0
            while (iterator.hasNext()) {
                // Items are matched by rawValues and only the first match is removed. i tracks the
                // index the iterator does not give, and break stops iteration as soon as the list
                // has changed under it. A null argument fails here whenever the list is not empty.
                if (iterator.next().rawValues == it!!.rawValues) {
                    resultFragment.allItems.removeAt(i)
                    break
                }
                i++
            }
            val batchListAdapter = resultFragment.batchListAdapter
            // The whole adapter is refreshed because the removed index is not passed to it.
            batchListAdapter.notifyDataSetChanged()
            resultFragment.refreshCounter()
     } 
 else -> { if (it != null) {
                val text_title = (target as String)
                val db = (extra as ResultViewModel)
                val rawValues = it.rawValues
                val rawBytes = it.rawBytes
                val result = it.format
                val formatName = it.displayValue
                // formattedValues is rebuilt from rawValues when it was not kept.
                val metadata = it.getFormattedValues()
                val recognizedFile = it.scannedImagePath
                val currentTime = Date()
                // Every field is copied from it except the date, which becomes the current time,
                // and the last argument, which is text_title from target.
                val resultModel = ResultModel(rawValues,rawBytes,result,formatName,metadata,recognizedFile,currentTime,it.isfavorite,it.isChecked,it.isHeader,text_title)
                resultModel.user_Id = it.user_Id
                // The new model goes to fallbackHandler before the database update, and this step
                // is skipped when no handler is set.
                ConstantsHolder.fallbackHandler?.invoke(resultModel)
                // The stored row is rewritten by its user_Id, so the note reaches it.
                db.updateResult(resultModel)
            }
     } } }
/**
 * Kind 19 applies the mapped value as the layout orientation. Kind 20 falls to else and applies it
 * as the wrap direction of a different target type.
 */
fun applyOrientation(orientation: ff.ge_2) { when(kind) {
        // Switch map entry 1 selects value 0, every other orientation selects 1
        19 -> { val layoutManager = target as kd.u_2
            layoutManager.setOrientation(if (gd.v0_2.`$SwitchMap$ff$ge_2`[orientation.ordinal] == 1) 0 else 1)
     } 
 else -> { val layoutManager = target as kd.k0_2
            layoutManager.setWrapDirection(if (gd.v0_2.`$SwitchMap$ff$ge_2`[orientation.ordinal] == 1) 0 else 1)
     } } }
/**
 * Kinds 1, 3, 10 and 18 have their own branches. Kind 27 falls to else, which calls target's m
 * with extra's a and b and the non-null string.
 */
fun onValueChanged(it: String?) { when(kind) { 
        1 -> { if (it != null) {
                val str = (target as AppsFragment)
                val context = (extra as View).context
                if (context != null) {
                    val createViewModel: CreateViewModel = str.createViewModel
                    // An empty string only shows an "Error" toast. Non-empty text is tried with
                    // the writer first and saved only if that call throws nothing.
                    if (it != "") {
                        val actions = CreateActions.APPS
                        val format = BarcodeFormat.QR_CODE
                        val writer = n6.x_2(17)
                        // writer.b is called with the text, QR_CODE and a size of 200 by 100. Any
                        // exception shows its message and returns before a CreationModel is built.
                        try { writer.b(it, format, 200, 100, null) } catch (e: Exception) { Toast.makeText(str.context, "" + e.message, Toast.LENGTH_SHORT).show()
                            return }
                        val creationModel = CreationModel(it, "", actions)
                        // findByData looks up the formatted data; SaveCallback gets everything it
                        // needs to continue once the lookup answers.
                        createViewModel.findByData(creationModel.formattedData, SaveCallback(str, context, it, "", actions, createViewModel, creationModel, 0))
                    } else { val toast: Toast = Toast.makeText(context, "Error", 1)
                        // Gravity 48 is Gravity.TOP and duration 1 is LENGTH_LONG. The 250 dp
                        // offset uses the system density; at 2.75 it becomes 687 px.
                        toast.setGravity(48, 0, (250 * Resources.getSystem().displayMetrics.density).toInt())
                        toast.show()
                    }
                }
            }
     } 
 3 -> { val selectionScreen = target as SelectionScreen
            // Kind 3 keeps the text on the screen and shows it in the notes layout (visibility 0
            // is VISIBLE). A null string fails here.
            selectionScreen.lastScannedText = it!!
            (extra as ResultViewHolder).notesLayout.visibility = 0
            (extra as ResultViewHolder).notesText.text = selectionScreen.lastScannedText
     } 
 // Kind 10 ignores the string. It hides the frame (8 is GONE) and then runs the optional callback.
 10 -> { val frameLayout = target as FrameLayout?
            if (frameLayout != null) { frameLayout.visibility = 8 }
            val onDone = extra as Function0<Any?>?
            if (onDone != null) { onDone.invoke() }
     } 
 // Kind 18 uses the string as the accessibility state description of the extra view.
 18 -> { ViewCompat.setStateDescription(extra as View, it)
     } 
 else -> { val option = extra as md.o_2
            (target as md.m_2).m.invoke(option.a, option.b, it!!)
     } } }
/**
 * Kind 6 handles a still image, kind 7 the live scanner, and kind 11 falls to else, which inserts
 * extra into the list at index target.
 */
fun onBarcodesDetected(barcodes: MutableList<Any?>) { when(kind) {
        // Only the first result is scanned further; an empty list reports onNoBarcodeFound
        // instead.
        6 -> { if (!barcodes.isEmpty()) { val barcodeResult = barcodes.firstOrNull() as BarcodeResult?
                if (barcodeResult != null) {
                    val imageScanActivity = target as ImageScanActivity
                    val imageBitmap = extra as Bitmap
                    AdState.setShownOpenAd(imageScanActivity, false)
                    // scanImage runs on Dispatchers.IO with the bitmap and the first result, in a
                    // scope created for this call alone.
                    CoroutineScope(Dispatchers.IO).launch { scanImage(imageBitmap, barcodeResult, imageScanActivity) }
                }
            } else { val imageScanActivity = target as ImageScanActivity
                imageScanActivity.onNoBarcodeFound()
            }
     } 
 7 -> { var bitmap: Bitmap? = null
            if (!barcodes.isEmpty()) { val scannerFragment = target as ScannerFragment
                val context = scannerFragment.context
                if (context != null) { AdState.setShownOpenAd(context, true) }
                val context2 = scannerFragment.context
                if (context2 != null) { AdState.setShownOpenAd(context2, false) }
                val context3 = scannerFragment.context
                // context is read again before each feedback call, and each call is skipped while
                // the fragment has none.
                if (context3 != null) { BarcodeUtils.vibrateIfEnabled(context3) }
                val context4 = scannerFragment.context
                if (context4 != null) { BarcodeUtils.playScanSound(context4) }
                // The fragment keeps this same list object, which must be an ArrayList at runtime
                // for the cast to pass.
                scannerFragment.barcodes = barcodes as ArrayList<BarcodeResult?>
                val sb = extra as Bitmap
                try { val config = sb.config
                    // copy with true gives a mutable bitmap the Canvas can draw on, leaving
                    // extra's bitmap unchanged. A null config fails at !! and lands in the catch.
                    val mutableBitmap = sb.copy(config!!, true)
                    val context5 = scannerFragment.context
                    // Without a context the box keeps Paint's default color.
                    val color: Int? = if (context5 != null) ContextCompat.getColor(context5, R.color.boxColor) else null
                    val canvas = Canvas(mutableBitmap)
                    val paint: Paint = Paint()
                    if (color != null) { paint.color = color }
                    paint.style = Paint.Style.STROKE
                    // Each result that has a bounding box gets a 4 px outline, with the arrow
                    // drawable stretched over the same box. Results without a box are skipped.
                    paint.strokeWidth = 4.0f
                    val drawable: Drawable? = ContextCompat.getDrawable(scannerFragment.requireContext(), R.drawable.ic_next_arrow)
                    for (item in barcodes) {
                        val barcodeResult2 = item as BarcodeResult?
                        if (barcodeResult2 != null) {
                            val boundingBox = barcodeResult2.boundingBox
                            if (boundingBox != null) {
                                canvas.drawRect(boundingBox, paint)
                                drawable!!.bounds = boundingBox
                                drawable.draw(canvas)
                            }
                        }
                    }
                    bitmap = mutableBitmap
                } catch (e2: Exception) { bitmap = null }
                // The binding is read from ScannerFragment's static member, not the instance, so
                // each view is null-checked.
                val scannerBinding = ScannerFragment.binding
                val cameraOverlay = scannerBinding?.cameraOverlay
                if (cameraOverlay != null) { cameraOverlay.visibility = 8 }
                val progressLayout = ScannerFragment.binding?.progressLayout
                if (progressLayout != null) { progressLayout.visibility = 8 }
                val resultImage = ScannerFragment.binding?.resultImage
                if (resultImage != null) { resultImage.setImageBitmap(bitmap) }
                // The tutorial shows once: the flag is written before the dialog is built, and
                // apply() saves it asynchronously. manualSharedPreferences must be non-null.
                if (!scannerFragment.manualSharedPreferences!!.getBoolean("tutorialDone", false)) { val preferences = scannerFragment.manualSharedPreferences!!
                    val edit: SharedPreferences.Editor = preferences.edit()
                    scannerFragment.editor = edit
                    edit.putBoolean("tutorialDone", true)
                    val editor = scannerFragment.editor
                    editor!!.apply()
                    val context6: Context = scannerFragment.requireContext()
                    scannerFragment.manualDialog = Dialog(context6, R.style.DialogSheet)
                    scannerFragment.manualDialog.setContentView(R.layout.layout_manual_tutorial)
                    val dialog = scannerFragment.manualDialog
                    dialog.setCancelable(true)
                    val dialog2 = scannerFragment.manualDialog
                    val btnDone: TextView = dialog2.findViewById(R.id.btn_done)
                    val dialog3 = scannerFragment.manualDialog
                    val ivHand: ImageView = dialog3.findViewById(R.id.iv_hand)
                    val loadAnimation = AnimationUtils.loadAnimation(scannerFragment.context, R.anim.move_up)
                    ivHand.startAnimation(loadAnimation)
                    loadAnimation.setAnimationListener(LoopAnimationListener(ivHand, loadAnimation))
                    btnDone.setOnClickListener(ScannerClickListener(scannerFragment, 8))
                    val dialog4 = scannerFragment.manualDialog
                    // show is called only when the dialog is not already on screen.
                    if (!dialog4.isShowing) { val dialog5 = scannerFragment.manualDialog
                        dialog5.show()
                    }
                }
            } else { val scannerBinding2 = ScannerFragment.binding
                val progressLayout2 = scannerBinding2?.progressLayout
                if (progressLayout2 != null) { progressLayout2.visibility = 8 }
                val scannerFragment = target as ScannerFragment
                // With no barcodes, scanning is re-enabled in the view model before resumeScanning
                // is called.
                scannerFragment.scannerViewModel().scanEnabled.value = java.lang.Boolean.TRUE
                scannerFragment.resumeScanning()
            }
     } 
 else -> { barcodes.add(target as Int, extra)
     } } }
/**
 * Kind 13 forwards changed values, kind 14 reacts to names missing from target's c, and kind 28
 * falls to else, which registers the variable.
 */
fun onVariableChanged(variable: ud.s_2) { when(kind) {
        13 -> { val value = variable.b()
            val lastValue = target as Ref.ObjectRef<Any?>
            // The comparison uses equals. For the values "x", "x", "y", extra's a is called once
            // with "x" and once with "y".
            if (lastValue.element != value) {
                lastValue.element = value
                (extra as oc.f_2).a(value)
            }
     } 
 14 -> { if ((target as oc.j_2).c.get(variable.a()) == null) {
                (extra as Function1<Any?, Any?>).invoke(variable)
            }
     } 
 else -> { val storage = target as md.p_2
            val prefix = extra as String
            val variables = storage.b
            val name = variable.a()
            // The key pairs the prefix with the name, so the same name under different prefixes
            // gets separate entries. storage.a() runs after each put.
            variables.put(Pair(prefix, name), variable)
            storage.a()
     } } }
/**
 * Kinds 12, 15, 17 and 24 return their own values; kind 22 may return Unit early. Every other kind
 * ends at the shared return of Unit.
 */
override fun invoke(p: Any?): Any? { val unit = Unit
        when(kind) {
        // Kind 0 settles target's pending future. A null Throwable passes extra's b() to i, a
        // CancellationException calls cancel(true), and any other error goes to j. d is set first,
        // and a, b and c are cleared only when that call returns true.
        0 -> { val result = p as Throwable?
            if (result != null) {
                // Cancellation is checked before the general error case, so it takes the cancel
                // path instead of being passed as a failure.
                if (result is CancellationException) {
                    val holder = target as x.h_2<Any?>
                    holder.d = true
                    val future = holder.b
                    if (future != null && future.c.cancel(true)) {
                        holder.a = null
                        holder.b = null
                        holder.c = null
                    }
                } else { val holder = target as x.h_2<Any?>
                    holder.d = true
                    val future = holder.b
                    if (future != null && future.c.j(result)) {
                        holder.a = null
                        holder.b = null
                        holder.c = null
                    }
                }
            } else { val holder = target as x.h_2<Any?>
                val v = (extra as gg.g0_2<*>).b()
                holder.d = true
                val future = holder.b
                if (future != null && future.c.i(v)) {
                    holder.a = null
                    holder.b = null
                    holder.c = null
                } }
     } 
 1 -> { onValueChanged(p as String?)
     } 
 // Page 0 enables scanning and page 1 disables it; any other index leaves the flag untouched.
 2 -> { val index = (p as Number).toInt()
            (target as HomeBinding).viewPager.currentItem = index
            if (index == 0) { (extra as HomeActivity).viewModel.scanEnabled.value = java.lang.Boolean.TRUE } 
            else if (index == 1) { (extra as HomeActivity).viewModel.scanEnabled.value = java.lang.Boolean.FALSE }
     } 
 3 -> { onValueChanged(p as String?)
     } 
 4 -> { handleResult(p as ResultModel?)
     } 
 // A null or empty list leaves the screen unchanged. Otherwise the list is reversed in place, so
 // the caller's list changes too, and then becomes both results and the adapter's items.
 5 -> { val arrayList = p as ArrayList<ResultModel>?
            if (arrayList != null && arrayList.size > 0) {
                val batchScanCount = (target as BatchBinding).batchScanCount
                val dropdownList = extra as ResultFragment
                val valueOf = arrayList.size.toString()
                // For 3 items the text is "3 ", then the result string, then "(s)".
                batchScanCount.text = "$valueOf " + dropdownList.l(R.string.result) + "(s)"
                Collections.reverse(arrayList)
                dropdownList.results = arrayList
                val batchListAdapter = dropdownList.batchListAdapter
                batchListAdapter.setItems(arrayList)
                dropdownList.refreshEmptyState()
            }
     } 
 6 -> { onBarcodesDetected(p as MutableList<Any?>)
     } 
 7 -> { onBarcodesDetected(p as MutableList<Any?>)
     } 
 // Kind 8 copies the creation with the current date and extra's string as the last argument, keeps
 // user_Id and inserts it. type must be non-null.
 8 -> { val i = p as CreationModel?
            if (i != null) {
                val createViewModel = target as CreateViewModel
                val text_title = (extra as String)
                val formattedData = i.formattedData
                val title = i.title
                val baseType = i.type!!
                val currentTime = Date()
                val creationModel = CreationModel(formattedData,title,baseType,currentTime,i.isfavorite,i.isChecked,i.isHeader,text_title)
                creationModel.user_Id = i.user_Id
                createViewModel.insert(creationModel)
            }
     } 
 9 -> { handleResult(p as ResultModel?)
     } 
 10 -> { onValueChanged(p as String?)
     } 
 11 -> { onBarcodesDetected(p as MutableList<Any?>)
     } 
        // Only a ud.k_2 variable whose b() is a JSONArray is transformed by extra and written back
        // with g. Other input reports an IllegalArgumentException to gc.k_2.n. The variable is
        // returned either way.
        12 -> { val variable = p as ud.s_2
            if (variable is ud.k_2) { val b = variable.b() as? JSONArray
                if (b == null) {
                    gc.k_2.n((target as dd.o_2).view, IllegalArgumentException("Invalid variable value"))
                } else {
                    val jSONArray = (extra as Function1<Any?, Any?>).invoke(b) as JSONArray
                    variable.g(jSONArray)
                }
            } else { gc.k_2.n((target as dd.o_2).view, IllegalArgumentException("Action requires array variable")) }
            return variable
     } 
 13 -> { onVariableChanged(p as ud.s_2)
     } 
 14 -> { onVariableChanged(p as ud.s_2)
     } 
 // Only ff.k1_2 values add an item to the deque, yet TRUE is returned every time.
 15 -> { val div = p as ff.p1_2
            if (div is ff.k1_2) { (target as ArrayDeque<Any?>).addLast(div.c.B.a(extra as ve.h_2)) }
            return java.lang.Boolean.TRUE
     } 
 // The callback runs before the load-references tag is cleared from extra's view.
 16 -> { val previewResult = p as yc.j_2?
            (target as Function1<Any?, Any?>).invoke(previewResult)
            (extra as kd.l0_2).setTag(R.id.bitmap_load_references_tag, null)
     } 
 // A view that is not kd.g0_2 returns TRUE. A kd.g0_2 view always returns FALSE, and target's b is
 // called only when both div and path are present.
 17 -> { val view = p as View
            return if (view !is kd.g0_2) { java.lang.Boolean.TRUE }
            else { val div = view.div
                if (div == null) { java.lang.Boolean.FALSE }
                else { val path = view.path
                    if (path == null) { java.lang.Boolean.FALSE }
                    else { (target as dd.q_2).b(extra as dd.j_2, view, div, path.d())
                            java.lang.Boolean.FALSE } } }
     } 
 18 -> { onValueChanged(p as String?)
     } 
 19 -> { applyOrientation(p as ff.ge_2)
     } 
 20 -> { applyOrientation(p as ff.ge_2)
     } 
 21 -> { val scale = p as ff.dl
            (extra as kd.r_2).setImageScale(i6.p1_2.b0(scale))
     } 
 // Kind 22 handles edited text, and a null Editable counts as "". With filter b, the text is
 // rewritten to filter.j() when it differs, and filter.i() is then reported with commas turned to
 // dots, so "1,5" becomes "1.5". Without a filter, sanitizer c may reject the text, and accepted
 // text is reported unchanged.
 22 -> { val text = p as Editable?
            val selection = target as gd.n1_2
            val changed = extra as Function1<Any?, Any?>
            var o = ""
            val fix: String
            if (text != null) {
                fix = text.toString()
            } else { fix = "" }
            val editText = selection.d
            val filter = selection.b
            if (filter != null) {
                // If setText fires this handler again, the new text already equals j(), so the
                // rewrite is skipped and does not repeat.
                if (filter.j() != fix) {
                    val replace = editText.text
                    if (replace != null) { o = replace.toString() }
                    filter.a(o, editText.selectionStart)
                    editText.setText(filter.j())
                    editText.setSelection(filter.d)
                    val replaceText = filter.j()
                    val fieldClickHandler = selection.e
                    if (fieldClickHandler != null) {
                        selection.f.E(fieldClickHandler, replaceText)
                    }
                }
                changed.invoke(filter.i().replace(',', '.'))
            } else {
                val textSanitizer = selection.c
                if (textSanitizer != null) {
                    // When the text equals the remembered text, the method returns before anything
                    // is reported. A rejected edit restores the last accepted text and cursor, so
                    // a second call sees equal text and returns at once.
                    if (textSanitizer.b == fix) { return unit }
                    if (!textSanitizer.a(fix)) {
                        editText.setText(textSanitizer.b)
                        editText.setSelection(textSanitizer.c)
                        return unit
                    }
                    textSanitizer.b = fix
                    textSanitizer.c = editText.selectionStart
                }
                changed.invoke(fix)
            }
     } 
 23 -> { updateTabPosition((p as Number).toLong())
     } 
 // Kind 24 returns whether the evaluated value equals extra; a null extra matches only a null
 // result.
 24 -> { val pairs = p as ff.gw
            return pairs.b.a(target as ve.h_2) == (extra as String?)
     } 
 25 -> { val pairs = p as ff.p90
            (target as gd.x2_2).e((extra as lf.r_2).a, pairs)
     } 
 26 -> { updateTabPosition((p as Number).toLong())
     } 
 27 -> { onValueChanged(p as String?)
     } 
 28 -> { onVariableChanged(p as ud.s_2)
     } 
 else -> { val viewGroup = p as RecyclerView
            // The last kind raises the IntRef to the largest value measure returns for any child.
            // Starting from 0, measures of 12, 40 and 25 leave 40. A RecyclerView without a layout
            // manager leaves the value unchanged.
            val maxValue = target as Ref.IntRef
            val measure = extra as Function2<Any?, Any?, Any?>
            val children = viewGroup.children
            for (child in children) {
                val layoutManager = viewGroup.layoutManager
                if (layoutManager != null) {
                    maxValue.element = Math.max(maxValue.element, (measure.invoke(layoutManager, child as View) as Number).toInt())
                } }
        } }
            // Every branch that does not return early ends here with Unit.
            return unit
        }
}
