/*
 * Handles settings screen clicks, chosen by type. It opens the delete-history and camera-choice
 * dialogs, shows the rate prompt, shares the store link and opens the policy URL. It also forwards
 * row clicks to the matching checkbox and serves the buttons inside the dialogs. Each dialog is
 * stored on the fragment as listDialog or cameraTypeDialog so that listeners of types 14, 15 and
 * 16, created here, can later dismiss that same instance. Those types therefore depend on type 0
 * or 1 having run first.
 */
package app.settings

import android.app.Dialog
import android.content.Context
import android.hardware.camera2.CameraManager
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.util.AdState
import app.ads.util.CommonUtils
import app.ads.util.MathUtils
import app.prefs.AppPreferences
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingFragmentNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsClickListener2(val fragment: SettingFragmentNew, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Without a settings activity nothing is shown. The dialog's delete and cancel
                // buttons reuse this class with types 14 and 15.
                val activity = fragment.settingsActivity ?: return
                val dialog = Dialog(activity, R.style.DialogSheet)
                fragment.listDialog = dialog
                dialog.setContentView(R.layout.delete_history_dialog)
                dialog.findViewById<View>(R.id.tv_delete_history)!!.setOnClickListener(
                    SettingsClickListener2(fragment, 14))
                dialog.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener(
                    SettingsClickListener2(fragment, 15))
                dialog.show()
            }
            1 -> {
                val activity = fragment.settingsActivity ?: return
                val dialog = Dialog(activity, R.style.AlertDialogTheme)
                fragment.cameraTypeDialog = dialog
                dialog.setContentView(R.layout.camera_change_layout_dialog)
                fragment.recyclerView = dialog.findViewById(R.id.rv_camera_types)
                val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val availableCameras = ArrayList<String>()
                // Reading the camera id list can throw. The failure is logged and the list stays
                // empty, so the dialog opens with no rows.
                val cameraIds = try {
                    cameraManager.cameraIdList
                } catch (e: Exception) {
                    Log.d("tagged", "Error: $e")
                    null
                }
                if (cameraIds != null) {
                    for (i in cameraIds.indices) {
                        availableCameras.add(cameraIds[i])
                    }
                }
                fragment.options = availableCameras
                fragment.recyclerView.layoutManager =
                    LinearLayoutManager(fragment.context)
                // "0" is the camera id used when no choice has been stored, and the adapter checks
                // the row matching this id.
                val selectedCamera =
                    fragment.prefs?.getString(fragment.getString(R.string.cameraPram), "0")!!
                val adapter = CameraAdapter(
                    fragment,
                    activity,
                    fragment.options!!,
                    selectedCamera,
                    fragment.cameraTypeDialog
                )
                fragment.recyclerView.adapter = adapter
                // Type 16 dismisses the same cameraTypeDialog stored above.
                fragment.cameraTypeDialog.findViewById<View>(R.id.cancel_btn)!!.setOnClickListener(
                    SettingsClickListener2(fragment, 16))
                fragment.cameraTypeDialog.show()
            }
            2 -> {
                val activity = fragment.settingsActivity
                if (activity != null) {
                    AdState.setShownOpenAd(activity, false)
                }
                val prefs = AppPreferences.from(fragment.requireContext())
                // The rate dialog opens only while is_rated_once_from_exit is unset or false, and
                // only when the activity exists.
                if (!prefs.preferences.getBoolean("is_rated_once_from_exit", false)) {
                    val settingsActivity = fragment.settingsActivity
                    if (settingsActivity != null) {
                        MathUtils.showRateDialog(settingsActivity, true, NoOpAction, 1)
                    }
                }
            }
            3 -> {
                val activity = fragment.settingsActivity
                if (activity != null) {
                    AdState.setShownOpenAd(activity, false)
                }
                val settingsActivity = fragment.settingsActivity
                if (settingsActivity != null) {
                    CommonUtils.shareText(
                        settingsActivity,
                        "Hey check out this app at: https://play.google.com/store/apps/details?id=com.solvilor.qr.codescanner.barreader.qrgenerator",
                        ""
                    )
                }
            }
            4 -> {
                val activity = fragment.settingsActivity
                if (activity != null) {
                    AdState.setShownOpenAd(activity, false)
                }
                val settingsActivity = fragment.settingsActivity
                if (settingsActivity != null) {
                    val policyUrl = fragment.getString(R.string.policy_url)
                    CommonUtils.openUrl(settingsActivity, policyUrl)
                }
            }
            5 -> {
                // Types 5 to 13 click the row's checkbox, so whatever checked-change listener is
                // attached to it does the saving.
                fragment.cbVibrate.performClick()
            }
            6 -> {
                fragment.cbSound.performClick()
            }
            7 -> {
                fragment.cbAutoCopyClipboard.performClick()
            }
            8 -> {
                fragment.cbAutoWebSearch.performClick()
            }
            9 -> {
                fragment.cbDuplicateQr.performClick()
            }
            10 -> {
                fragment.cbSaveAllHistory.performClick()
            }
            11 -> {
                fragment.cbProductDetails.performClick()
            }
            12 -> {
                fragment.cbBatchScanning.performClick()
            }
            13 -> {
                fragment.cbManualScanning.performClick()
            }
            14 -> {
                val activity = fragment.settingsActivity!!
                val viewModel = activity.viewModel
                // The database is cleared on the IO dispatcher in the view model's scope, so the
                // work is not tied to this dialog. The dialog is dismissed at once, without
                // waiting for the clear to finish.
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ClearDatabaseCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit
                )
                fragment.listDialog.dismiss()
            }
            15 -> {
                fragment.listDialog.dismiss()
            }
            16 -> {
                fragment.cameraTypeDialog.dismiss()
            }
            else -> {
                // Any type above 16 dismisses searchEngineDialog, which this class never creates.
                fragment.searchEngineDialog.dismiss()
            }
        }
    }
}
