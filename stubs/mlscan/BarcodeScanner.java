// Stand-in for ML Kit's BarcodeScanner (its decoder is native code that can't run here): decodes
// bitmaps and NV21 camera frames for real with ZXing and reports each code as a BarcodeResult,
// with ML Kit's format flags and value types and a bounding box in upright image coordinates.
package mlscan;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import barcode.BarcodeResult;
import imaging.InputImage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Decodes on the calling thread with ZXing, trying a hybrid binarizer and then a global-histogram
 * one, and maps each result to ML Kit's format flags and value types. ML Kit's own scanner
 * finishes its task later, on a background executor.
 */
public final class BarcodeScanner {
    // ML Kit FORMAT_* flag of each ZXing format ML Kit knows.
    private static final Map<BarcodeFormat, Integer> FORMATS = new EnumMap<>(BarcodeFormat.class);

    static {
        FORMATS.put(BarcodeFormat.CODE_128, 1);
        FORMATS.put(BarcodeFormat.CODE_39, 2);
        FORMATS.put(BarcodeFormat.CODE_93, 4);
        FORMATS.put(BarcodeFormat.CODABAR, 8);
        FORMATS.put(BarcodeFormat.DATA_MATRIX, 16);
        FORMATS.put(BarcodeFormat.EAN_13, 32);
        FORMATS.put(BarcodeFormat.EAN_8, 64);
        FORMATS.put(BarcodeFormat.ITF, 128);
        FORMATS.put(BarcodeFormat.QR_CODE, 256);
        FORMATS.put(BarcodeFormat.UPC_A, 512);
        FORMATS.put(BarcodeFormat.UPC_E, 1024);
        FORMATS.put(BarcodeFormat.PDF_417, 2048);
        FORMATS.put(BarcodeFormat.AZTEC, 4096);
    }

    private final MultiFormatReader reader = new MultiFormatReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public BarcodeScanner() {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(FORMATS.keySet()));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** Decodes at once; the task is complete when returned and its listeners run on their executors. */
    public Task<List<BarcodeResult>> process(InputImage image) {
        try {
            return Tasks.forResult(detect(image));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Does nothing here, while ML Kit's close releases the detector's resources.
     */
    public void close() {
    }

    private synchronized List<BarcodeResult> detect(InputImage image) {
        LuminanceSource source;
        int width;
        int height;
        if (image.bitmap != null) {
            Bitmap bitmap = image.bitmap;
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
        } else {
            // The luminance (Y) plane, turned upright by the frame's rotation.
            byte[] y = luminance(image.nv21, image.width, image.height);
            int rotation = ((image.rotation % 360) + 360) % 360;
            width = image.width;
            height = image.height;
            for (int r = 0; r < rotation; r += 90) {
                y = rotateClockwise(y, width, height);
                int w = width;
                width = height;
                height = w;
            }
            source = new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false);
        }
        Result[] results = decode(new BinaryBitmap(new HybridBinarizer(source)));
        if (results.length == 0) {
            results = decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        }
        ArrayList<BarcodeResult> barcodes = new ArrayList<>();
        for (Result result : results) {
            Integer format = FORMATS.get(result.getBarcodeFormat());
            if (format == null) {
                continue;
            }
            barcodes.add(new BarcodeResult(result.getText(), result.getRawBytes(), format,
                    valueType(result), box(result.getResultPoints(), width, height)));
        }
        return barcodes;
    }

    private Result[] decode(BinaryBitmap bitmap) {
        try {
            return new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            return new Result[0];
        } finally {
            reader.reset();
        }
    }

    private static byte[] luminance(ByteBuffer nv21, int width, int height) {
        byte[] y = new byte[width * height];
        ByteBuffer data = nv21.duplicate();
        data.rewind();
        data.get(y, 0, Math.min(y.length, data.remaining()));
        return y;
    }

    private static byte[] rotateClockwise(byte[] src, int width, int height) {
        byte[] dst = new byte[src.length];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                dst[col * height + (height - 1 - row)] = src[row * width + col];
            }
        }
        return dst;
    }

    // ML Kit TYPE_* of the parsed content: 1 contact ... 11 calendar event, 7 plain text.
    private static int valueType(Result result) {
        // Never yields 12, ML Kit's driver licence type, since ZXing's parser has no such type;
        // those codes come out as 7, plain text.
        switch (ResultParser.parseResult(result).getType()) {
            case ADDRESSBOOK: return 1;
            case EMAIL_ADDRESS: return 2;
            case ISBN: return 3;
            case TEL: return 4;
            case PRODUCT: return 5;
            case SMS: return 6;
            case URI: return 8;
            case WIFI: return 9;
            case GEO: return 10;
            case CALENDAR: return 11;
            default: return 7;
        }
    }

    // ZXing gives finder points, not a box: the box spans them with a margin, kept in the image.
    private static Rect box(ResultPoint[] points, int width, int height) {
        if (points == null || points.length == 0) {
            return null;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint point : points) {
            if (point == null) {
                continue;
            }
            left = Math.min(left, point.getX());
            top = Math.min(top, point.getY());
            right = Math.max(right, point.getX());
            bottom = Math.max(bottom, point.getY());
        }
        // ML Kit's box comes from its detector. Here, for example, points spanning 100 by 60
        // pixels give a margin of (int)(100 × 0.15) + 8 = 23 pixels on each side, clipped to the
        // image.
        int margin = (int) (Math.max(right - left, bottom - top) * 0.15f) + 8;
        return new Rect(Math.max(0, (int) left - margin), Math.max(0, (int) top - margin),
                Math.min(width, (int) right + margin), Math.min(height, (int) bottom + margin));
    }
}
