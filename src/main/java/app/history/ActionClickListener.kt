/*
 * Routes one click handler to three unrelated dialogs. The last constructor argument (model3)
 * picks the branch, and the four untyped fields are cast to whatever that branch expects. Mode 0
 * comes from the secondary constructor: it runs a background block for a history ResultModel or
 * CreationModel, closes the item dialog, and later reports the list position through
 * HistoryCallbacks.onDelete. Mode 1 stores a camera choice from a SettingFragmentNew and updates
 * its label. Any other mode reads a ScaleRatingBar on exit: zero closes the activity, one to four
 * opens a feedback email, and five opens the store page.
 */
package app.history

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.util.AndroidRuntimeException
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.ads.util.AdState
import app.ads.util.CommonUtils
import app.ads.util.ConstantsHolder
import app.callbacks2.InsertCreationSuspend
import app.callbacks2.InsertResultSuspend
import app.home.callbacks.ScanState
import app.prefs.AppPreferences
import app.settings.CameraAdapter
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingFragmentNew
import com.willy.ratingbar.ScaleRatingBar
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * The meaning of each field depends on model3, and a mismatched set of arguments fails with
 * ClassCastException at the first cast in onClick.
 */
class ActionClickListener(
    private val userId: Any?,
    private val model: Any?,
    private val model2: Int,
    private val context: Any?,
    private val model3: Int,
) :
    View.OnClickListener {

    /**
     * Fixes model3 at 0 and reorders the arguments: item becomes userId, activity becomes model,
     * position becomes model2 and dialog becomes context.
     */
    constructor(item: Serializable, activity: HomeActivity, dialog: Dialog, position: Int) :
            this(item, activity, position, dialog, 0)

    override fun onClick(v: View) {
        // 0: history item dialog, 1: camera choice, else: exit rating sheet
        when (model3) {
            0 -> {
                val context: HomeActivity = model as HomeActivity
                val dialog: Dialog = this.context as Dialog

                // The delete runs on the IO dispatcher; the dialog closes at once, and onDelete fires
                // on the main thread once that work has finished, so the reloaded list lacks the row.
                if (userId is ResultModel) {
                    val viewModel = context.resultViewModel()
                    ConstantsHolder.enabled = true
                    val deleted = viewModel.viewModelScope.launch(
                        Dispatchers.IO, block = InsertResultSuspend(viewModel, userId, null) as suspend CoroutineScope.() -> Unit
                    )
                    dialog.dismiss()

                    // invokeOnCompletion can run on the IO worker thread, hence the hop to the
                    // main thread; it also fires if the job is cancelled, and model2 is the row
                    // position passed on.
                    deleted.invokeOnCompletion { context.runOnUiThread { HistoryCallbacks.onDelete?.invoke(model2) } }
                    // This runs right after launch returns, not after the background block has
                    // finished.
                    ConstantsHolder.defaultScope?.invoke()
                } else if (userId is CreationModel) {
                    val fileManager = context.resultViewModel()
                    ConstantsHolder.enabled = true
                    val deleted = fileManager.viewModelScope.launch(
                            Dispatchers.IO,
                            block = InsertCreationSuspend(fileManager, userId, null) as suspend CoroutineScope.() -> Unit
                        )
                    dialog.dismiss()

                    deleted.invokeOnCompletion { context.runOnUiThread { HistoryCallbacks.onDelete?.invoke(model2) } }
                    ConstantsHolder.defaultScope?.invoke()
                }

            }

            1 -> {
                (userId as SettingFragmentNew).run {
                    val permissionRequester: CameraAdapter = model as CameraAdapter
                    val tvCameraTypeSummary = this@ActionClickListener.context as Ref.ObjectRef<*>
                    // model2 indexes the adapter's imp list; if prefs is null nothing is saved,
                    // but the label below still changes.
                    prefs?.edit()?.putString(
                        getString(R.string.cameraPram), permissionRequester.imp[model2]
                    )?.apply()

                    // The label text comes from element of the Ref holder passed as context, read
                    // at click time rather than taken from imp.
                    tvCameraType.text = tvCameraTypeSummary.element as CharSequence?
                    permissionRequester.dialog?.dismiss()
                }
            }

            else -> {
                val rating = userId as ScaleRatingBar
                val ratingBar: AppCompatActivity = model as AppCompatActivity
                val dialog: AlertDialog = context as AlertDialog
                // Ratings are compared exactly, so a half-star value such as 2.5 matches no branch
                // and only the final dismiss runs.
                if (rating.rating == 0f) {
                    // Resets the shared value that HistorySelectionLambda passes to applyFilter.
                    HistoryCallbacks.selectionCount = 0

                    ratingBar.finish()

                } else if (rating.rating == 1f || rating.rating == 2f || rating.rating == 3f || rating.rating == 4f) {
                    AdState.setShownOpenAd(ratingBar, false)
                    // Here model2 is a string resource id holding the recipient address, used both
                    // in the URI and in EXTRA_EMAIL.
                    val stringRes = ratingBar.getString(model2)


                    val str = arrayOf(stringRes)
                    val subject = ratingBar.getString(R.string.feedback_for_qr_scanner)
                    val body = "Rated " + rating.rating + "\n"
                    val data =
                        Uri.parse(stringRes).buildUpon().appendQueryParameter("subject", subject)
                            .appendQueryParameter("body", body).build()
                    val intent = Intent(Intent.ACTION_SENDTO, data)
                    // This replaces the data URI built above, so the subject and body reach the
                    // mail app only through the extras.
                    intent.data = Uri.parse("mailto:$stringRes")
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    intent.putExtra(Intent.EXTRA_TEXT, body)
                    intent.putExtra(Intent.EXTRA_EMAIL, str)
                    val createChooser = Intent.createChooser(intent, "Send mail...")
                    if (createChooser != null) {
                        // startActivity throws when nothing can handle the chooser; the fallback
                        // dialog shows only the app name as its title.
                        try {
                            ContextCompat.startActivity(ratingBar, createChooser, null)
                        } catch (e: AndroidRuntimeException) {
                            AlertDialog.Builder(ratingBar).run {
                                setTitle(R.string.app_name)
                                show()
                            }

                        }
                    }


                    // Recorded whether or not the email app could be opened.
                    AppPreferences.from(ratingBar).putBoolean("is_rated_once_from_exit", true)

                } else if (rating.rating == 5f) {
                    AppPreferences.from(ratingBar)
                        .putBoolean("is_rated_once_from_exit", true)
                    ScanState.rated = true
                    AdState.setShownOpenAd(ratingBar, false)
                    val url = ratingBar.getString(
                        R.string.app_install_link, "com.solvilor.qr.codescanner.barreader.qrgenerator"
                    )
                    CommonUtils.openUrl(ratingBar, url)
                    dialog.dismiss()
                }
                // Runs for every rating value; for a rating of 5 it follows the dismiss above, and
                // dismissing an already dismissed dialog does nothing.
                dialog.dismiss()
            }
        }
    }
}
