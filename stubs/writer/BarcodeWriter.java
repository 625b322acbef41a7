// Stand-in under the name the first commit's files use for com.google.zxing.MultiFormatWriter (the
// int argument picks nothing); encode hands on to it.
package writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public final class BarcodeWriter {
    private final MultiFormatWriter writer = new MultiFormatWriter();

    public BarcodeWriter(int unused) {
    }

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        return writer.encode(contents, format, width, height, hints);
    }
}
