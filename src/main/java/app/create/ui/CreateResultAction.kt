/*
 * Runs one action for a QRCreatedActivity, picked by an integer code: it returns the app database
 * or loads ads and timers into the activity's views. Only code 0 yields a value; every other code
 * returns Unit. Codes 3 and above behave alike: they show the interstitial and finish when the
 * setting enables it, and otherwise return to the scanner.
 */
package app.create.ui

import android.widget.FrameLayout
import app.ads.util.AdSettings
import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.home.callbacks.ScanState
import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity

/**
 * Actions for [QRCreatedActivity], chosen by the "function" parameter:
 *  * - 0: Result DAO accessor from [AppDelegate], or null
 *  * - 1: Banner Ad Loading (BANNER_AD_CREATE_RESULT)
 *  * - 2: Countdown timer restart when the banner slot is configured as a native ad
 *  * - other: Shows the interstitial and finishes, or returns to the scanner
 */
class CreateResultAction(
    private val function: Int,
    private val activity: QRCreatedActivity
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (function) {
            0 -> {
                // The check guards the cast, so any other Application class gives null instead of
                // throwing.
                if (activity.applicationContext is AppDelegate) {
                    (activity.applicationContext as AppDelegate).database
                } else {
                    null
                }
            }
            1 -> {
                (activity.binding?.frameLayout as FrameLayout?)?.let { layout ->
                    AdManager.instance.showAdInLayout(
                        AdConfigManager.BANNER_AD_CREATE_RESULT,
                        layout
                    )
                }
                // Unit is returned so each branch fits the Any? result.
                Unit
            }
            2 -> {
                val adConfig = AdConfigManager.BANNER_AD_CREATE_RESULT.adConfig
                    .fetchAdConfigFromRemote("BANNER_AD_CREATE_RESULT")

                // Both the native type and the show flag must hold; otherwise any running timer is
                // left as it is.
                if (adConfig.adType == "native" && adConfig.isAdShow) {
                    // The old timer is cancelled before it is replaced, so only one keeps running.
                    activity.countDownTimer?.cancel()
                    val timer = ResultCountdownTimer(1, activity)
                    activity.countDownTimer = timer
                    timer.start()
                }
                Unit
            }
            3 -> {
                if (AdSettings.enableInterstitialNewX) {
                    QRCreatedActivity.showInterstitial(activity)
                    activity.finish()
                } else {
                    ScanState.goToScanner(activity)
                }
                Unit
            }
            else -> {
                if (AdSettings.enableInterstitialNewX) {
                    QRCreatedActivity.showInterstitial(activity)
                    activity.finish()
                } else {
                    ScanState.goToScanner(activity)
                }
                Unit
            }
        }
    }
}
