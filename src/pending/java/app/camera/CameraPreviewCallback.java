package app.camera;

import android.hardware.Camera;
import android.util.Log;

import checks.NullChecks;

import java.nio.ByteBuffer;

public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public final CameraSource cameraSource;

    public CameraPreviewCallback(CameraSource cameraSource) {
        this.cameraSource = cameraSource;
    }

    /**
     * A null data array is ignored. Otherwise the frame is matched to its ByteBuffer and handed to
     * the waiting processor.
     */
    @Override // android.hardware.Camera.PreviewCallback
    public final void onPreviewFrame(byte[] data, Camera camera) {
        NullChecks.checkParameter(camera, "camera");
        byte[] mockInput = data;
        if (data != null) {
            // Dereferences frameProcessor so that a null one fails before its lock is taken.
            this.cameraSource.frameProcessor.getClass();
            Object mock = this.cameraSource.frameProcessor.lock;
            CameraSource mockInput2 = (CameraSource) this.cameraSource.frameProcessor.owner;
            synchronized (mock) {
                // The frame that was never consumed goes back to the camera as a callback buffer
                // before a newer frame replaces it.
                if (this.cameraSource.frameProcessor.pending != null) {
                    camera.addCallbackBuffer(((ByteBuffer) this.cameraSource.frameProcessor.pending).array());
                    this.cameraSource.frameProcessor.pending = null;
                }
                // Data arrays not registered in bufferMap have no matching ByteBuffer and are
                // dropped.
                if (!mockInput2.bufferMap.containsKey(mockInput)) {
                    Log.d("CameraSource", "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
                    return;
                }
                this.cameraSource.frameProcessor.pending = (ByteBuffer) mockInput2.bufferMap.get(mockInput);
                // Wakes the thread waiting on the lock for the new pending buffer.
                this.cameraSource.frameProcessor.lock.notifyAll();
            }
        }
    }
}
