/*
 * Pairs one camera frame's raw buffer with its metadata and converts it to a Bitmap on demand,
 * caching the result.
 */
package app.camera;

import android.graphics.Bitmap;

import util.BitmapUtils;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class CameraFrame {
    private Bitmap bitmap;
    public final ByteBuffer frameBuffer;
    public final FrameMetadata frameMetadata;

    public CameraFrame(ByteBuffer frameByteBuffer, FrameMetadata frameMetadata) {
        Intrinsics.checkNotNullParameter(frameByteBuffer, "frameByteBuffer");
        Intrinsics.checkNotNullParameter(frameMetadata, "frameMetadata");
        this.frameBuffer = frameByteBuffer;
        this.frameMetadata = frameMetadata;
    }

    /**
     * Synchronized so that concurrent callers share one conversion. The first call decodes using
     * the width, height and rotation from the metadata and stores the result, and later calls
     * return the cached Bitmap. If toBitmap returns null, that null is stored and checkNotNull
     * throws, so the next call tries the conversion again.
     */
    public final synchronized Bitmap getBitmap() {
        Bitmap bitmap;
        bitmap = this.bitmap;
        if (bitmap == null) {
            bitmap = BitmapUtils.toBitmap(this.frameBuffer, this.frameMetadata.width, this.frameMetadata.height, this.frameMetadata.rotation);
            this.bitmap = bitmap;
            Intrinsics.checkNotNull(bitmap);
        }
        return bitmap;
    }
}
