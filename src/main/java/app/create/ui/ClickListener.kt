/*
 * Routes a view click to one of eight handlers, picked by the integer function code, and casts the
 * two captured values to the types that branch expects. A listener must be built with the values
 * its code needs, or the cast throws ClassCastException on click. The branches toggle favourites
 * on created and scanned codes, open an app link, show the batch fragment, run an action item,
 * edit notes, open a batch item popup, and start an image scan.
 */
package app.create.ui

import android.app.ProgressDialog
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import app.ads.util.ConstantsHolder
import app.barcode.input.AppInfo
import app.binding.HomeBinding
import app.binding.ImageScanBinding
import app.binding.ResultViewHolder
import app.callbacks2.ScanImageTask
import history.BatchHistoryFragment
import history.BatchItemViewHolder
import history.ResultMenuListener
import app.qrscan.action.ProductItem
import app.scanresult.ActionsAdapter
import app.scanresult.ResultModelCallback
import app.scanresult.ScanResultFragment
import app.ui.handlers.ActionHandler
import app.util2.onFocusChanged
import app.util2.onPermissionResult
import app.util2.showNotesDialog
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity
import kotlin.jvm.internal.Ref

/**
 * Click listener that runs one of several click handlers, chosen by [function].
 */
class ClickListener(
    private val primary: Any?, // First captured value, e.g. the "isFavorite" Ref.BooleanRef or the owner
    private val function: Int, // Index of the handler to run
    private val secondary: Any? // Second captured value, e.g. the Activity or a binding
) : View.OnClickListener {

    /**
     * Only code 6 reads v, which it needs as the popup anchor.
     */
    override fun onClick(v: View?) {
        when (function) {
            0 -> {
                // QR Created Activity Favorite Click
                val isFavorite = primary as Ref.BooleanRef
                val activity = secondary as QRCreatedActivity
                // The flag is flipped first, so the toast, the icon and the stored value all show
                // the new state; for example, false becomes true, which shows item_marked and the
                // filled icon.
                isFavorite.element = !isFavorite.element
                if (isFavorite.element) {
                    Toast.makeText(activity, activity.getString(R.string.item_marked), Toast.LENGTH_SHORT).show()
                    activity.binding?.favoriteIcon?.setImageResource(R.drawable.favourite_filled)
                } else {
                    Toast.makeText(activity, activity.getString(R.string.item_unmarked), Toast.LENGTH_SHORT).show()
                    activity.binding?.favoriteIcon?.setImageResource(R.drawable.favourite_empty)
                }
                // Without a creation, only the toast and icon change and nothing is stored.
                if (activity.creation != null) {
                    // The stored row is updated by the creation's user_Id (a re-created code shows
                    // an older row); a just-made code whose id is not known yet is the newest row.
                    if (activity.saveMode && activity.creation!!.user_Id == 0) {
                        activity.viewModel.toggleCreationIsFavorite(isFavorite.element)
                    } else {
                        activity.viewModel.updateFavorite(isFavorite.element, activity.creation!!.user_Id)
                    }
                }
            }
            
            1 -> {
                // Apps Adapter Install Button
                val model = primary as AppInfo
                val url = model.getGoogleUrl()
                // An empty link is skipped, and the callback runs only if it has been set.
                if (url != "") {
                    onFocusChanged?.invoke(url)
                }
            }
            
            2 -> {
                // Home Activity Open Batch Button
                val activity = primary as HomeActivity
                val binding = secondary as HomeBinding
                onPermissionResult?.invoke()
                // postValue delivers the change to observers later on the main thread, after this
                // click returns.
                activity.viewModel.isCameraIdle.postValue(false)
                binding.batchView.visibility = View.GONE
                // A finishing activity gets no fragment transaction, although the batch view has
                // already been hidden.
                if (!activity.isFinishing) {
                    try {
                        activity.batchFragment?.let { fragment ->
                            val manager = activity.supportFragmentManager
                            val transaction = manager.beginTransaction()
                            // This is whatever fragment the result container shows now.
                            val historyFrag = manager.findFragmentById(R.id.result_fragment_view)
                            if (!manager.isDestroyed) {
                                // The shown fragment is hidden, not removed, unless it is already
                                // a batch history fragment, so popping the back stack shows it
                                // again.
                                if (historyFrag != null && historyFrag !is BatchHistoryFragment) {
                                    transaction.hide(historyFrag)
                                }
                                transaction.add(R.id.result_fragment_view, fragment, "FB")
                                transaction.addToBackStack(null)
                                // The transaction commits even after the activity state is saved,
                                // where commit() would throw.
                                transaction.commitAllowingStateLoss()
                            }
                        }
                    } catch (ex: Exception) {
                        // Any failure while showing the batch fragment is only logged.
                        Log.d("TAG", "showBatchFragment: " + ex.message)
                    }
                }
            }
            
            3 -> {
                // Actions adapter item click
                val adapter = primary as ActionsAdapter
                val item = secondary as ProductItem
                val context = adapter.context
                // With no context the action is not run.
                if (context != null) {
                    item.action?.invoke(context)
                }
            }
            
            4 -> {
                // Scan Result Activity Favorite Button
                val isFavorite = primary as Ref.BooleanRef
                val activity = secondary as ScanResultActivity
                isFavorite.element = !isFavorite.element
                if (isFavorite.element) {
                    Toast.makeText(activity, activity.getString(R.string.item_marked), Toast.LENGTH_SHORT).show()
                    activity.binding?.favoriteIcon?.setImageResource(R.drawable.favourite_filled)
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.item_unmarked), Toast.LENGTH_SHORT).show()
                    activity.binding?.favoriteIcon?.setImageResource(R.drawable.favourite_empty)
                }
                // The scan is saved by its raw values on every toggle, and the new state goes to a
                // ResultModelCallback built with code 0.
                activity.viewModel.saveScan(activity.getResultModel().rawValues, ResultModelCallback(0, activity, isFavorite.element))
                // Only in save mode is the model itself flagged and passed to fallbackHandler, if
                // that is set.
                if (activity.isSaveModeEnabled) {
                    val model = activity.getResultModel()
                    model.isfavorite = isFavorite.element
                    ConstantsHolder.fallbackHandler?.invoke(model)
                }
            }
            
            5 -> {
                // Scan Result Fragment Edit Notes
                val fragment = primary as ScanResultFragment
                val binding = secondary as ResultViewHolder
                val context = fragment.context
                // A detached fragment has no context, so no dialog opens.
                if (context != null) {
                    // The dialog receives an ActionHandler built with code 3 and this result
                    // binding.
                    showNotesDialog(context, fragment.lastScannedText, fragment.viewModel, null, fragment.resultModel, ActionHandler(fragment, 3, binding))
                }
            }
            
            6 -> {
                // Batch Item Dropdown Click
                val vh = primary as BatchItemViewHolder
                val model = secondary as ResultModel
                val parentAdapter = vh.adapter
                // This throws if the click arrives with a null view.
                val popup = PopupMenu(parentAdapter.context, v!!, Gravity.TOP)
                popup.menuInflater.inflate(R.menu.history_popup_menu, popup.menu)
                // ResultMenuListener handles the chosen menu item using this row's model, holder
                // and adapter.
                popup.setOnMenuItemClickListener(ResultMenuListener(model, vh, parentAdapter))
                popup.show()
            }
            
            else -> {
                // Image scan: show a progress dialog, then start scanning after a short delay
                val binding = primary as ImageScanBinding
                val activity = secondary as ImageScanActivity
                try {
                    // The scan button is made unclickable before anything else, so repeated taps
                    // do not start another scan.
                    binding.scanButton.isClickable = false
                    val message = activity.getString(R.string.wait_a_moment)
                    val progressDialog = ProgressDialog(activity, R.style.AppCompatAlertDialogStyle)
                    progressDialog.setTitle(R.string.scanning)
                    progressDialog.setMessage(message)
                    progressDialog.setCancelable(false)
                    // A failing show() is swallowed, so the scan is still scheduled.
                    runCatching { progressDialog.show() }
                    activity.progressDialog = progressDialog
                    val runnable = ScanImageTask(binding, activity)
                    // The scan task runs about 200 ms after the progress dialog was shown.
                    binding.contentView.postDelayed(runnable, 200)
                } catch (e: Exception) {

                }
            }
        }
    }
}
