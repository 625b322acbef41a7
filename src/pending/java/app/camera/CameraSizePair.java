package app.camera;

import android.hardware.Camera;

import geometry.ImageSize;

/**
 * Preview size is required. Picture size is null when no picture size is given.
 */
public final class CameraSizePair {
    public final ImageSize previewSize;
    public final ImageSize pictureSize;

    public CameraSizePair(Camera.Size size, Camera.Size size2) {
        this.previewSize = new ImageSize(size.width, size.height);
        // A null second size leaves pictureSize null rather than failing.
        this.pictureSize = size2 != null ? new ImageSize(size2.width, size2.height) : null;
    }

    public CameraSizePair(ImageSize previewSize, ImageSize pictureSize) {
        this.previewSize = previewSize;
        this.pictureSize = pictureSize;
    }
}
