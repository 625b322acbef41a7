/*
 * Dispatches one incoming value by index. It can initialize the remote-config mode and ads, track
 * a boolean stream to request consent, run a scan UI event task on an IO coroutine, or print a
 * bitmap. The value's runtime type must match what the index expects, or the cast throws.
 */
package app.home.callbacks

import android.graphics.Bitmap
import app.ads2.AdManager
import app.ads2.ConsentManager
import app.click.ActivityCallback
import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import androidx.print.PrintHelper
import app.scan.ScanUiEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeResultHandler(
    private val activity: HomeActivity,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> initPrefsAndAdsIfNeeded(value as Boolean)
            1 -> handleFlowUpdate(value as Boolean)
            2 -> {
                val event = value as ScanUiEvent
                // A fresh CoroutineScope is created for each event, so the task is not bound to
                // the activity's lifecycle.
                CoroutineScope(Dispatchers.IO).launch { ScanEventTask(event, activity).run() }
            }

            else -> {
                val bitmap = value as Bitmap
                // The day-month-year and hour-minute stamp makes print job names differ from
                // minute to minute.
                val currentDateAndTime = SimpleDateFormat("ddMMyyyy_HHmm", Locale.getDefault()).format(Date())
                // Printing is skipped entirely when mContext is null.
                activity.mContext?.let { ctx ->
                    PrintHelper(ctx).apply {
                        scaleMode = PrintHelper.SCALE_MODE_FIT
                        printBitmap("QR Scanner-Print_$currentDateAndTime", bitmap)
                    }
                }
            }
        }
    }

    private fun initPrefsAndAdsIfNeeded(collapsed: Boolean) {
        // The in_app_update_type remote-config string is stored in AppDelegate.mode before ads
        // initialize.
        AppDelegate.mode = FirebaseRemoteConfig.getInstance().getString("in_app_update_type")
        AdManager.instance.initialize(
            activity.application,
            true,
            HomeNavigationAction(activity, 0),
        )
    }

    // The first value is only recorded; later true values request consent once until a false value resets it.
    private fun handleFlowUpdate(b: Boolean) {
        if (activity.hasInitialValue) {
            if (!b) {
                activity.isConsentRequested = false
            } else if (!activity.isConsentRequested) {
                activity.isConsentRequested = true
                val consentManager = ConsentManager.getInstance(activity)
                // ActivityCallback index 1 handles what comes back from the consent request.
                consentManager.requestConsent(activity, ActivityCallback(activity, 1))
            }
        } else {
            activity.hasInitialValue = true
        }
    }
}
