/*
 * Holds a preview size and an optional picture size, converting them from camera sizes when
 * needed.
 */
package app.camera;

import android.hardware.Camera;

import android.util.Size;

public final class CameraSizePair {
    public final Size previewSize;
    public final Size pictureSize;

    public CameraSizePair(Camera.Size size, Camera.Size size2) {
        this.previewSize = new Size(size.width, size.height);
        // A null second camera size gives a null pictureSize, while the preview size must be
        // present.
        this.pictureSize = size2 != null ? new Size(size2.width, size2.height) : null;
    }

    public CameraSizePair(Size previewSize, Size pictureSize) {
        this.previewSize = previewSize;
        this.pictureSize = pictureSize;
    }
}
