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

import java.util.ArrayList
import java.util.Collections
import java.util.Date

/**
 * Callback object shared by many call sites: [kind] selects the behaviour,
 * [target] and [extra] hold the values captured for it.
 */
class ActionHandler(
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : (Any?) -> Any? {
fun handleResult(it: ResultModel?) { when(kind) { 
        4 -> { val ll_main = (target as View?)
            if (ll_main != null) {
                val context: Context? = ll_main.context
                if (context != null) { Toast.makeText(context, (extra as BatchHistoryFragment).getString(R.string.item_deleted), Toast.LENGTH_SHORT).show() }
            }
            val resultFragment = extra as BatchHistoryFragment
            val iterator: Iterator<ResultModel> = resultFragment.allItems.iterator()
            var i: Int = 0
            while (iterator.hasNext()) {
                // Matches on rawValues with equals and removes only the first match. Breaking
                // right after removeAt means the iterator is not advanced after the list changed.
                // it must be non-null whenever the list is non-empty.
                if (iterator.next().rawValues == it!!.rawValues) {
                    resultFragment.allItems.removeAt(i)
                    break
                }
                i++
            }
            val batchListAdapter = resultFragment.batchListAdapter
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
                // The copy gets the current time and the title from target, not the values of the
                // source item.
                val currentTime = Date()
                val resultModel = ResultModel(rawValues,rawBytes,result,formatName,metadata,recognizedFile,currentTime,it.isfavorite,it.isChecked,it.isHeader,text_title)
                resultModel.user_Id = it.user_Id
                // The listener sees the new model before it is inserted.
                ConstantsHolder.fallbackHandler?.invoke(resultModel)
                // The stored row is rewritten by its user_Id, so the note reaches it.
                db.updateResult(resultModel)
            }
     } } }
fun onValueChanged(it: String?) { when(kind) { 
        1 -> { if (it != null) {
                val str = (target as AppsFragment)
                val context = (extra as View).context
                if (context != null) {
                    val createViewModel: CreateViewModel = str.createViewModel
                    // An empty string shows a long "Error" toast instead of saving.
                    if (it != "") {
                        val actions = CreateActions.APPS
                        val format = BarcodeFormat.QR_CODE
                        val writer = n6.x_2(17)
                        // The encoded output is discarded. This call only checks that the text can
                        // be encoded, and on failure its message is shown and nothing is saved.
                        try { writer.b(it, format, 200, 100, null) } catch (e: Exception) { Toast.makeText(str.context, "" + e.message, Toast.LENGTH_SHORT).show()
                            return }
                        val creationModel = CreationModel(it, "", actions)
                        createViewModel.findByData(creationModel.formattedData, SaveCallback(str, context, it, "", actions, createViewModel, creationModel, 0))
                    } else { val toast: Toast = Toast.makeText(context, "Error", 1)
                        // 48 is Gravity.TOP. The offset is 250 dp in pixels, so a density of 2.0
                        // gives 500 px.
                        toast.setGravity(48, 0, (250 * Resources.getSystem().displayMetrics.density).toInt())
                        toast.show()
                    }
                }
            }
     } 
 3 -> { val selectionScreen = target as ScanResultFragment
            // it must be non-null. The value row is then made visible.
            selectionScreen.lastScannedText = it!!
            (extra as ResultViewHolder).notesLayout.visibility = 0
            (extra as ResultViewHolder).notesText.text = selectionScreen.lastScannedText
     } 
 10 -> { val frameLayout = target as FrameLayout?
            if (frameLayout != null) { frameLayout.visibility = 8 }
            val onDone = extra as Function0<Any?>?
            if (onDone != null) { onDone.invoke() }
     } 
 else -> { ViewCompat.setStateDescription(extra as View, it)
     } } }
fun onBarcodesDetected(barcodes: MutableList<Any?>) { when(kind) {
        // Only the first detected barcode is used. Ads are disallowed before the scan coroutine
        // starts.
        6 -> { if (!barcodes.isEmpty()) { val barcodeResult = barcodes.firstOrNull() as BarcodeResult?
                if (barcodeResult != null) {
                    val imageScanActivity = target as ImageScanActivity
                    val imageBitmap = extra as Bitmap
                    AdState.setShownOpenAd(imageScanActivity, false)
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
                if (context3 != null) { BarcodeUtils.vibrateIfEnabled(context3) }
                val context4 = scannerFragment.context
                if (context4 != null) { BarcodeUtils.playScanSound(context4) }
                // Throws ClassCastException if the caller passes a list that is not an ArrayList.
                scannerFragment.barcodes = barcodes as ArrayList<BarcodeResult?>
                val sb = extra as Bitmap
                // A Canvas needs a mutable bitmap, so the boxes are drawn on a mutable copy and
                // the incoming bitmap is left untouched.
                try { val config = sb.config
                    val mutableBitmap = sb.copy(config!!, true)
                    val context5 = scannerFragment.context
                    // Without a context the paint keeps its default colour.
                    val color: Int? = if (context5 != null) ContextCompat.getColor(context5, R.color.boxColor) else null
                    val canvas = Canvas(mutableBitmap)
                    val paint: Paint = Paint()
                    if (color != null) { paint.color = color }
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 4.0f
                    val drawable: Drawable? = ContextCompat.getDrawable(scannerFragment.requireContext(), R.drawable.ic_next_arrow)
                    for (item in barcodes) {
                        val barcodeResult2 = item as BarcodeResult?
                        if (barcodeResult2 != null) {
                            val boundingBox = barcodeResult2.boundingBox
                            if (boundingBox != null) {
                                canvas.drawRect(boundingBox, paint)
                                // One drawable is re-bounded and drawn over each box in turn.
                                drawable!!.bounds = boundingBox
                                drawable.draw(canvas)
                            }
                        }
                    }
                    bitmap = mutableBitmap
                } catch (e2: Exception) { bitmap = null }
                // binding is shared on ScannerFragment and may be null, so each view is reached
                // with safe calls.
                val scannerBinding = ScannerFragment.binding
                val cameraOverlay = scannerBinding?.cameraOverlay
                if (cameraOverlay != null) { cameraOverlay.visibility = 8 }
                val progressLayout = ScannerFragment.binding?.progressLayout
                if (progressLayout != null) { progressLayout.visibility = 8 }
                val resultImage = ScannerFragment.binding?.resultImage
                if (resultImage != null) { resultImage.setImageBitmap(bitmap) }
                // The flag is written before the dialog is built, so the tutorial is offered only
                // once even if building the dialog fails. prefs must be non-null here.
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
                    if (!dialog4.isShowing) { val dialog5 = scannerFragment.manualDialog
                        dialog5.show()
                    }
                }
            } else { val scannerBinding2 = ScannerFragment.binding
                val progressLayout2 = scannerBinding2?.progressLayout
                if (progressLayout2 != null) { progressLayout2.visibility = 8 }
                val scannerFragment = target as ScannerFragment
                scannerFragment.scannerViewModel().scanEnabled.value = java.lang.Boolean.TRUE
                scannerFragment.resumeScanning()
            }
     } 
 else -> { barcodes.add(target as Int, extra)
     } } }
fun invokeBatchList(p: Any?) { val arrayList = p as ArrayList<ResultModel>?
            if (arrayList != null && arrayList.size > 0) {
                val batchScanCount = (target as BatchBinding).batchScanCount
                val dropdownList = extra as BatchHistoryFragment
                val valueOf = arrayList.size.toString()
                // For 3 items the label reads "3 " plus the result string plus "(s)".
                batchScanCount.text = "$valueOf " + dropdownList.getString(R.string.result) + "(s)"
                // Reverses the caller's list in place. That same list then becomes both results
                // and the adapter's items. Null or empty lists leave the screen unchanged.
                Collections.reverse(arrayList)
                dropdownList.allItems = arrayList
                val batchListAdapter = dropdownList.batchListAdapter
                batchListAdapter.setItems(arrayList)
                dropdownList.refreshCounter()
            }
     }
/**
 * Every kind returns Unit.
 */
override fun invoke(p: Any?): Any? { val unit = Unit
        when(kind) {
 1 -> { onValueChanged(p as String?)
     } 
 // Page 0 enables scanning and page 1 disables it. Any other index changes the page but leaves
 // scanEnabled as it was.
 2 -> { val index = (p as Number).toInt()
            (target as HomeBinding).viewPager.currentItem = index
            if (index == 0) { (extra as HomeActivity).viewModel.scanEnabled.value = java.lang.Boolean.TRUE } 
            else if (index == 1) { (extra as HomeActivity).viewModel.scanEnabled.value = java.lang.Boolean.FALSE }
     } 
 3 -> { onValueChanged(p as String?)
     } 
 4 -> { handleResult(p as ResultModel?)
     } 
 5 -> { invokeBatchList(p)
     } 
 6 -> { onBarcodesDetected(p as MutableList<Any?>)
     } 
 7 -> { onBarcodesDetected(p as MutableList<Any?>)
     } 
 8 -> { val i = p as CreationModel?
            if (i != null) {
                val createViewModel = target as CreateViewModel
                val text_title = (extra as String)
                val formattedData = i.formattedData
                val title = i.title
                // type must be non-null. The copy is stamped with the current time and the title
                // from extra.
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
 18 -> { onValueChanged(p as String?)
     } 
 else -> { val viewGroup = p as RecyclerView
            // The result only grows from the starting value in target. Children are skipped while
            // the RecyclerView has no layout manager.
            val maxValue = target as Ref.IntRef
            val measure = extra as Function2<Any?, Any?, Any?>
            val children = viewGroup.children
            for (child in children) {
                val layoutManager = viewGroup.layoutManager
                if (layoutManager != null) {
                    maxValue.element = Math.max(maxValue.element, (measure.invoke(layoutManager, child as View) as Number).toInt())
                } }
        } }
            return unit
        }
}
