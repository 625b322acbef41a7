/*
 * Maps a zoom seek bar onto the android.hardware.Camera zoom of the fragment's camera source. On
 * each progress change it reads the current camera parameters, scales progress 0 to 10 to a zoom
 * step and writes the parameters back. Errors in reading or writing are caught and dropped, so a
 * failing camera leaves its zoom as it was.
 */
package app.callbacks2;

import android.hardware.Camera;
import android.util.Log;
import android.widget.SeekBar;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;

import app.camera.CameraSource;

import kotlin.Result;
import kotlin.ResultKt;

public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ScannerFragment fragment;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public ZoomSeekBarListener(ScannerFragment scannerFragment) {
        this.fragment = scannerFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Nothing happens while the fragment has no camera source.
        CameraSource cameraSource = this.fragment.cameraSource;
        if (cameraSource != null) {
            // A failure while reading the parameters is kept as a failure value instead of thrown
            Object result;
            try {
                Camera camera = cameraSource.getCamera();
                if (camera != null) {
                    result = camera.getParameters();
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            Camera.Parameters cameraParameters = (Camera.Parameters) (!(result instanceof Result.Failure) ? result : null);
            // Progress outside 0 to 10 skips the zoom change, but the parameters are still written
            // back below.
            if (cameraParameters != null && cameraParameters.isZoomSupported() && i >= 0 && i < 11) {
                // Linear scale with truncation. With maxZoom 30, progress 4 gives 30/10*4 = 12.
                // With maxZoom 8, progress 3 gives 2.4, stored as 2. Progress 10 reaches maxZoom.
                cameraParameters.setZoom((int) ((((float) cameraParameters.getMaxZoom()) / 10.0f) * ((float) i)));
                Log.d("Tag", "max zoom " + cameraParameters.getMaxZoom() + " current zoom " + cameraParameters.getZoom());
            }
            try {
                // The camera is fetched again rather than reused from the read above.
                Camera camera = cameraSource.getCamera();
                if (camera != null) {
                    camera.setParameters(cameraParameters);
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }
}
