/*
 * Tracks whether the preview view's drawing surface exists and tries to start the camera once it
 * appears. surfaceCreated sets surfaceAvailable and calls startIfReady, logging instead of
 * throwing if starting fails. surfaceDestroyed clears the flag, and size changes are ignored.
 */
package app.camera;

import android.util.Log;
import android.view.SurfaceHolder;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.camera.CameraSourcePreview;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    public final CameraSourcePreview previewView;

    public PreviewSurfaceCallback(CameraSourcePreview previewView) {
        this.previewView = previewView;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "surface");
        // The flag is set before startIfReady, so that call already sees the surface as available.
        this.previewView.surfaceAvailable = true;
        try {
            this.previewView.startIfReady();
        } catch (Exception exception) {
            Log.e("CameraSourcePreview", "Could not start camera source.", exception);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "surface");
        this.previewView.surfaceAvailable = false;
    }
}
