/*
 * Reacts to scanner fragment events chosen by mode. Mode 0 takes a batch event, shows its frame
 * frozen over the camera and posts a follow-up scanner action. Other modes take a Boolean and
 * either release the camera or reconfigure scanning. Views come from the fragment's static
 * binding, so each access is skipped when the binding is null.
 */
package app.callbacks2

import android.view.View
import app.util2.onPermissionResult
import app.home.callbacks.ScanState
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment
import app.scan.ScanBatchEvent

class ScanResultHandler(private val fragment: ScannerFragment, private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                var it = p1 as ScanBatchEvent
                val listener = onPermissionResult
                listener?.invoke()

                // Stops further scans while the frame is shown; the catch block turns scanning
                // back on if any step fails.
                fragment.scannerViewModel().scanEnabled.postValue(false)
                try {
                    val bitmap  = it.frame.bitmap
                    ScannerFragment.binding?.cameraOverlay?.visibility = View.VISIBLE
                    ScannerFragment.binding?.previewImage?.visibility = View.VISIBLE
                    ScannerFragment.binding?.previewImage?.setImageBitmap(bitmap)
                    // The shown frame is scanned again for every code in it; the codes are then
                    // drawn into resultImage for the user to pick one.
                    ScannerFragment.binding?.resultImage?.visibility = View.VISIBLE
                    ScannerFragment.binding?.progressLayout?.visibility = View.VISIBLE
                    // Posting to the preview view runs ScannerActionRunnable later on the UI
                    // thread, after this handler returns.
                    ScannerFragment.binding?.previewImage?.post(ScannerActionRunnable(fragment, 1))
                    // Hides the frozen frame after 500 ms; Handler() binds to the current thread's
                    // looper, so this must run on a thread that has one.
                    android.os.Handler().postDelayed({
                        ScannerFragment.binding?.cameraOverlay?.visibility = View.GONE
                        ScannerFragment.binding?.previewImage?.visibility = View.GONE
                    }, 500)
                    ScannerFragment.binding?.previewImage?.setOnTouchListener { _, _ ->
                        ScannerFragment.binding?.cameraOverlay?.visibility = View.GONE
                        ScannerFragment.binding?.previewImage?.visibility = View.GONE
                        true
                    }
                } catch (e: Exception) {
                    fragment.scannerViewModel().scanEnabled.postValue(true)
                    fragment.resumeScanning()
                }
            }

            else -> {

                // Any other mode receives a Boolean or null. False while ScanState is inactive
                // tears the camera down; anything else starts it.
                val result = p1 as Boolean?
                if (result == false && !ScanState.isActive) {
                    // Stops the overlay animation and shows the flash button as off before the
                    // camera source is stopped.
                    val read = fragment.qrcoverview
                    read.scanAnimating = false
                    ScannerFragment.binding?.flashButton?.isSelected = false
                    // Releases the camera source only if one is running
                    fragment.preview?.let {
                        it.source?.let { source ->
                            source.stop()
                            // Clearing the source and the pending-start flag leaves the preview
                            // holding no stopped source.
                            it.source = null
                            it.startPending = false
                        }
                    }
                } else fragment.configureScanMode()
            }
        }
    }


}
