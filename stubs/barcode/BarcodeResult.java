// Stand-in for ML Kit's Barcode (com.google.mlkit.vision.barcode.common.Barcode), which is not
// served here: one code found by the ZXing-backed mlscan.BarcodeScanner. Format and value type
// are ML Kit's numbers (FORMAT_* flags, TYPE_* ints), as the app maps them.
package barcode;

import android.graphics.Rect;

public final class BarcodeResult {
    private final String rawValue;
    private final byte[] rawBytes;
    private final int format;
    private final int valueType;
    private final Rect boundingBox;

    public BarcodeResult(String rawValue, byte[] rawBytes, int format, int valueType, Rect boundingBox) {
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.format = format;
        this.valueType = valueType;
        this.boundingBox = boundingBox;
    }

    public String getRawValue() {
        return rawValue;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public int getFormat() {
        return format;
    }

    public int getValueType() {
        return valueType;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
