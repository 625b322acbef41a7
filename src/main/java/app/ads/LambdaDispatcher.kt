package app.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.create.ui.ResultCountdownTimer
import app.scanresult.HideLayoutTimer
import com.hm.admanagerx.AdConfig
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ProductDetailsActivity
import java.io.File


/**
 * Runs one of several unrelated actions chosen by kind. The types of first and second depend on
 * kind, and a mismatch throws ClassCastException.
 */
class LambdaDispatcher(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The path is built from the application context, so the file is the same for any
                // Context passed in.
                val context = first as Context
                val name = second as String
                // For example, a name of "settings" gives datastore/settings.preferences_pb under
                // filesDir.
                val fileName = name + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }

            1 -> {
                val adConfig = first as AdConfig
                // Only native ads restart the countdown; for any other ad type this does nothing
                // and returns Unit.
                if (adConfig.adType == "native") {
                    val activity = second as QRCreatedActivity
                    val timer = activity.countDownTimer
                    // Cancel the old timer before replacing it so that two countdowns never run on
                    // the same activity.
                    timer?.cancel()
                    val newTimer = ResultCountdownTimer(2, activity)
                    activity.countDownTimer = newTimer
                    newTimer.start()
                }
                Unit
            }

            2 -> {
                val activity = first as ProductDetailsActivity
                val layout = second as FrameLayout
                // Cancel the previous timer first, because the field holds only one and an
                // orphaned timer would keep running.
                val timer = activity.countDownTimer
                timer?.cancel()
                val newTimer = HideLayoutTimer(activity, layout)
                activity.countDownTimer = newTimer
                newTimer.start()
                Unit
            }

            3 -> {
                (first as FrameLayout?)?.visibility = 8
                (second as (() -> Any?)?)?.invoke()
                Unit
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val body = first as (Any?) -> Any?
                body(second)
                Unit
            }

            7 -> {
                (first as View.OnClickListener).onClick(second as View?)
            }

            else -> {
                val context = first as Context
                // Each suffix gets its own profile file directly in filesDir.
                File(context.filesDir, "divkit_optimized_viewpool_profile_${second as String}.json")
            }
        }
    }
}
