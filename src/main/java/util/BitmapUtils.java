/*
 * Turns an NV21 camera frame into an ARGB bitmap one pixel at a time, using integer arithmetic for
 * the colour conversion, and then rotates it through a Matrix when the angle is not a multiple of
 * 360.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.nio.ByteBuffer;

/**
 * Camera frame conversion.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** An NV21 frame of width x height as an upright ARGB bitmap, turned by rotation degrees. */
    public static Bitmap toBitmap(ByteBuffer nv21, int width, int height, int rotation) {
        // duplicate() gets its own position, so the rewind and the read below leave the caller's
        // buffer position as it was.
        ByteBuffer data = nv21.duplicate();
        data.rewind();
        // The copy is capped at the full NV21 size of width*height*3/2 bytes, for example 460800
        // for 640x480; the chroma reads below check their index against this length.
        byte[] yuv = new byte[Math.min(data.remaining(), width * height * 3 / 2)];
        data.get(yuv);
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = Math.max((yuv[row * width + col] & 0xff) - 16, 0);
                // One V,U pair (NV21 order) for each 2x2 block after the Y plane.
                int uv = frameSize + (row >> 1) * width + (col & ~1);
                int v = uv + 1 < yuv.length ? (yuv[uv] & 0xff) - 128 : 0;
                int u = uv + 1 < yuv.length ? (yuv[uv + 1] & 0xff) - 128 : 0;
                // The right shift by 10 divides by 1024, so each coefficient is a fixed-point
                // factor; clamp then keeps each channel in 0..255 so it fits one colour byte.
                int r = clamp((1192 * y + 1634 * v) >> 10);
                int g = clamp((1192 * y - 833 * v - 400 * u) >> 10);
                int b = clamp((1192 * y + 2066 * u) >> 10);
                argb[row * width + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        // Angles of 0, 360 or -360 return the unrotated bitmap; an angle of 90 takes the Matrix
        // path.
        if (rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // The new bitmap takes the rotated bounds, so 90 or 270 swaps its width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
