// Stand-in under the name the first commit's files use for com.google.zxing.oned.OneDimensionalCodeWriter
// (its quiet zone is ZXing's default margin; getBarcodeFormats its supported write formats); it hands on to it.
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import java.util.Collection;
import java.util.Set;

public abstract class BarcodeWriter extends OneDimensionalCodeWriter {
    public abstract Set getBarcodeFormats();

    public int getQuietZone() {
        return super.getDefaultMargin();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Collection<BarcodeFormat> getSupportedWriteFormats() {
        return getBarcodeFormats();
    }

    @Override
    public int getDefaultMargin() {
        return getQuietZone();
    }
}
