package scanner

import android.util.Log

/**
 * The scan interstitial's show and failure callbacks; the result itself opens through
 * ShowResultAction, which the ad layer calls whether or not an ad shows.
 */
object ScannerAdCallbacks {
    @JvmField
    val onAdShow: () -> Unit = { Log.d("ScannerFragment", "Scan interstitial shown") }

    @JvmField
    val onAdFailed: () -> Unit = { Log.d("ScannerFragment", "Scan interstitial failed") }
}
