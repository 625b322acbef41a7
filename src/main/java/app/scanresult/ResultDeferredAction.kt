/*
 * Wraps one of several tasks for ScanResultActivity as a no-argument function chosen by kind. Kind
 * 1 gets the app database, 2 and 3 read intent flags, 4 shows the cached native ad and 5 restarts
 * the screen timeout timer. Any other kind reads the scanned ResultModel from the intent.
 */
package app.scanresult

import android.widget.FrameLayout
import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.create.ui.ScreenTimeoutTimer
import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity

class ResultDeferredAction(private val kind: Int, private val activity: ScanResultActivity) : () -> Any? {

    override fun invoke(): Any? {
        // Kinds 4 and 5 return Unit; for any kind outside 1 to 5, a missing ResultModel extra
        // makes the cast throw.
        return when (this.kind) {
            // Null when the application context is not an AppDelegate.
            1 -> (this.activity.applicationContext as? AppDelegate)?.getDatabase()
            2 -> { this.readIntentFlag() }
            3 -> { this.readIntentFlag() }
            4 -> { this.runAction(4) }
            5 -> { this.runAction(5) }
            else -> this.activity.intent.getSerializableExtra(
                "scan_result_values_key"
            ) as ResultModel
        }
    }

    private fun readIntentFlag(): Boolean {
        return when (this.kind) {
            // A row that is stored already (a history row) has its user_Id: it is not saved again.
            2 -> this.activity.intent.getBooleanExtra("is_from_batch_key", false) && this.activity.getResultModel().user_Id == 0
            else -> this.activity.intent.getBooleanExtra("is_first_time_key", false)
        }
    }

    private fun runAction(kind: Int) {
        if (kind != 4) {
            // Cancelling first keeps a single timer running when this is invoked again.
            this.activity.countDownTimer?.cancel()
            this.activity.countDownTimer = ScreenTimeoutTimer(1, this.activity).apply {
                this.start()
            }
        } else {
            AdManager.instance.showCachedAdInLayout(
                AdConfigManager.NATIVE_AD_SCAN_RESULT,
                this.activity.binding?.adContainer as FrameLayout?
            )
        }
    }
}
