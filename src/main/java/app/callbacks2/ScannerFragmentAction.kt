/*
 * Runs one of three scanner fragment actions chosen by mode: restarting the screen timeout timer,
 * turning the flash off, or resuming scanning.
 */
package app.callbacks2

import app.ads2.AdConfigManager
import app.create.ui.ScreenTimeoutTimer
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment

class ScannerFragmentAction(val fragment : ScannerFragment, private val mode: Int) : Function0<Unit> {

    private fun runAction() {
        when (mode) {
            0 -> {
            // The timer is restarted only when remote config gives the scanner banner a native ad
            // type; the old timer is cancelled first so that only one runs.
            if (AdConfigManager.BANNER_AD_SCANNER.adConfig.fetchAdConfigFromRemote("BANNER_AD_SCANNER").adType == "native"){
                fragment.timer?.cancel()
                ScreenTimeoutTimer(3,fragment).apply {
                    fragment.timer = this
                    start()
                }
            }
            }


            1 -> {
                ScannerFragment.binding?.flashButton?.let {
                    it.isSelected = false
                    fragment.cameraSource?.setFlashMode("off")
                }
            }
            else -> {
                fragment.resumeScanning()
            }
        }
    }

    override fun invoke() = runAction()
}
