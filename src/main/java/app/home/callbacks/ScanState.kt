package app.home.callbacks

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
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
}
