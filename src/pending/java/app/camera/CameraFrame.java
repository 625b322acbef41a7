package app.camera;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.kx1;

import util.BitmapUtils;

import checks.NullChecks;

import java.nio.ByteBuffer;

/**
 * Holds a camera frame buffer and its metadata. The Bitmap is built on first use.
 */
public final class CameraFrame {
    public Bitmap bitmap;
    public final ByteBuffer frameBuffer;
    public final kx1 frameMetadata;

    public CameraFrame(ByteBuffer frameByteBuffer, kx1 frameMetadata) {
        NullChecks.checkParameter(frameByteBuffer, "frameByteBuffer");
        NullChecks.checkParameter(frameMetadata, "frameMetadata");
        this.frameBuffer = frameByteBuffer;
        this.frameMetadata = frameMetadata;
    }

    /**
     * Synchronized so that concurrent callers convert the buffer only once and then share the
     * cached Bitmap.
     */
    public final synchronized Bitmap getBitmap() {
        Bitmap bitmap;
        bitmap = this.bitmap;
        if (bitmap == null) {
            bitmap = BitmapUtils.toBitmap(this.frameBuffer, this.frameMetadata.a, this.frameMetadata.b, this.frameMetadata.c);
            this.bitmap = bitmap;
            NullChecks.checkValue(bitmap);
        }
        return bitmap;
    }
}
