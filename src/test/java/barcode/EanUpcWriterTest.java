/*
 * Checks that EanUpcWriter draws the same module arrays as the ZXing writers in each of its three
 * modes and that it throws on inputs whose check digit is wrong.
 */
package barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.UPCEWriter;

import org.junit.Test;

/** The first commit's EAN/UPC writer draws the same modules as ZXing's, check digits included. */
public class EanUpcWriterTest {
    @Test
    public void drawsEan13Ean8AndUpcELikeZxingAndRefusesBadCheckDigits() {
        // Both 12-digit and 13-digit inputs are compared, so mode 0 must match whether the check
        // digit is computed or the given one is verified.
        for (String code : new String[] {"978030640615", "9780306406157", "400638133393"}) {
            assertArrayEquals(new EAN13Writer().encode(code), new EanUpcWriter(0).encode(code));
        }
        for (String code : new String[] {"1234567", "96385074"}) {
            assertArrayEquals(new EAN8Writer().encode(code), new EanUpcWriter(1).encode(code));
        }
        // Mode 2 is compared with UPCEWriter on seven-digit input.
        for (String code : new String[] {"0123456", "0123453", "1654324", "0876545"}) {
            assertArrayEquals(new UPCEWriter().encode(code), new EanUpcWriter(2).encode(code));
        }
        // This input differs from the accepted 13-digit code only in its last digit, so the check
        // digit alone causes the exception.
        assertThrows(IllegalArgumentException.class, () -> new EanUpcWriter(0).encode("9780306406158"));
        assertThrows(IllegalArgumentException.class, () -> new EanUpcWriter(2).encode("01234560"));
    }
}
