package app.home.callbacks

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import android.app.Activity
import android.content.Intent
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import java.util.concurrent.atomic.AtomicBoolean

/** Process-wide scan flags shared by the home screen, the scanner and the result screens. */
object ScanState {
    /** Set while one scanned result is being handled; cleared when home goes back to scanning. */
    @JvmField
    val processing = AtomicBoolean(false)

    @JvmField
    var isActive = false

    @JvmField
    var refreshRequested = false

    @JvmField
    var tapped = false

    @JvmField
    var rated = false

    @JvmField
    var onResultSaved: ((ResultModel) -> Unit)? = null

    /** Back to Home (whose first tab is the scanner), closing the screen that asks. */
    @JvmStatic
    fun goToScanner(activity: Activity) {
        activity.startActivity(Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        activity.finish()
    }

    /** Home after a created code is deleted; the same way back as [goToScanner]. */
    @JvmStatic
    fun openHome(activity: Activity) = goToScanner(activity)
}
