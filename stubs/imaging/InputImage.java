// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common.InputImage), not served here:
// a bitmap, or an NV21 camera frame with its size and rotation, for mlscan.BarcodeScanner.
package imaging;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class InputImage {
    public final Bitmap bitmap;
    public final ByteBuffer nv21;
    public final int width;
    public final int height;
    public final int rotation;
    /** ML Kit's image format: -1 for a bitmap, ImageFormat.NV21 for a camera frame. */
    public final int format;

    public InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.nv21 = null;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = 0;
        this.format = -1;
    }

    public InputImage(ByteBuffer nv21, int width, int height, int rotation) {
        this.bitmap = null;
        this.nv21 = nv21;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = android.graphics.ImageFormat.NV21;
    }
}
