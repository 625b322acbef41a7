package app.frames;

import android.hardware.Camera;
import android.util.Log;

import app.camera.CameraSource;
import app.camera.FrameMetadata;
import app.camera.FrameProcessor;

import java.nio.ByteBuffer;

/**
 * The camera source's processing thread. The preview callback leaves the newest frame in pending
 * and notifies lock; this loop hands it to the camera source's frame processor and then gives the
 * buffer back to the camera.
 */
public final class FrameProcessingRunnable implements Runnable {
    public final Object lock = new Object();
    public final Object owner;
    public ByteBuffer pending;
    private boolean running;

    public FrameProcessingRunnable(CameraSource owner) {
        this.owner = owner;
    }

    /** Stopping wakes the waiting loop, so the camera source's stop can join the thread. */
    public void setRunning(boolean running) {
        synchronized (lock) {
            this.running = running;
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        CameraSource source = (CameraSource) owner;
        while (true) {
            ByteBuffer data;
            synchronized (lock) {
                while (running && pending == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!running) {
                    return;
                }
                data = pending;
                pending = null;
            }
            try {
                FrameProcessor processor = source.getMachineLearningFrameProcessor();
                android.util.Size size = source.getPreviewSize();
                if (processor != null && size != null) {
                    processor.submitFrame(data, new FrameMetadata(size.getWidth(), size.getHeight(), source.getDisplayOrientation()));
                }
            } catch (Exception e) {
                Log.e("CameraSource", "Exception thrown from frame processor", e);
            } finally {
                Camera camera = source.getCamera();
                if (camera != null) {
                    camera.addCallbackBuffer(data.array());
                }
            }
        }
    }
}
