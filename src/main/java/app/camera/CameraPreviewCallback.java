/*
 * Hands each camera preview byte array to the frame processor's single pending slot under its lock
 * and wakes a waiting thread. Before taking the new frame, it gives any frame still pending back
 * to the camera as a callback buffer, so a frame not consumed in time is dropped and its buffer is
 * reused. Arrays not found in the owning CameraSource's buffer map are logged and skipped.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public final CameraSource cameraSource;

    public CameraPreviewCallback(CameraSource cameraSource) {
        this.cameraSource = cameraSource;
    }

    @Override // android.hardware.Camera.PreviewCallback
    public final void onPreviewFrame(byte[] data, Camera camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        byte[] mockInput = data;
        // A null data array carries no frame, so nothing happens.
        if (data != null) {
            this.cameraSource.getFrameProcessor().getClass();
            Object mock = this.cameraSource.getFrameProcessor().lock;
            CameraSource mockInput2 = (CameraSource) this.cameraSource.getFrameProcessor().owner;
            synchronized (mock) {
                if (this.cameraSource.getFrameProcessor().pending != null) {
                    // Returning the unconsumed buffer keeps it in the camera's callback buffer
                    // pool, so the pool does not drain when processing lags.
                    camera.addCallbackBuffer(this.cameraSource.getFrameProcessor().pending.array());
                    this.cameraSource.getFrameProcessor().pending = null;
                }
                // byte[] keys compare by identity, so only arrays that appear in the buffer map
                // itself can match.
                if (!mockInput2.getBufferMap().containsKey(mockInput)) {
                    Log.d("CameraSource", "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
                    return;
                }
                this.cameraSource.getFrameProcessor().pending = mockInput2.getBufferMap().get(mockInput);
                // Wakes every thread waiting on the lock for a new pending frame.
                this.cameraSource.getFrameProcessor().lock.notifyAll();
            }
        }
    }
}
