package app.home.callbacks

import android.graphics.Bitmap
import app.ads2.AdManager
import app.ads2.ConsentManager
import app.click.ActivityCallback
import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import gg.l0_2
import app.ads.util.g7_2
import app.ads.util.g9_2
import i9.b_2
import s1.c_2
import ub.ScanUiEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The value is cast by index: 0 and 1 expect Boolean, 2 expects ScanUiEvent, any other index
 * expects Bitmap. A mismatched value throws ClassCastException.
 */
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
                g7_2.s(g9_2.a(l0_2.b), null, null, ScanEventTask(event, activity, null), 3)
            }

            else -> {
                val bitmap = value as Bitmap
                // The name has minute precision, as in "ddMMyyyy_HHmm", so two prints within the
                // same minute get the same job name.
                val currentDateAndTime = SimpleDateFormat("ddMMyyyy_HHmm", Locale.getDefault()).format(Date())
                // Nothing is printed while mContext is null.
                activity.mContext?.let { ctx ->
                    c_2(ctx).apply {
                        b = 1
                        b("QR Scanner-Print_$currentDateAndTime", bitmap)
                    }
                }
            }
        }
    }

    private fun initPrefsAndAdsIfNeeded(collapsed: Boolean) {
        AppDelegate.inAppUpdateType = b_2.a().b("in_app_update_type")
        AdManager.initialize(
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
                consentManager.requestConsent(activity, ActivityCallback(activity, 1))
            }
        } else {
            activity.hasInitialValue = true
        }
    }
}
