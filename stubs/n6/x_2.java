// Stand-in under the name the first commit's files use for com.google.zxing.MultiFormatWriter (b is
// encode; the int argument picks nothing); b hands on to it.
package n6;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public final class x_2 {
    private final MultiFormatWriter writer = new MultiFormatWriter();

    public x_2(int unused) {
    }

    public BitMatrix b(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        return writer.encode(contents, format, width, height, hints);
    }
}
