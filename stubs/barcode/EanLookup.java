// Stand-in for the UPC-E and EAN-13 parity tables and the UPC-E expansion that ZXing keeps
// package-private in com.google.zxing.oned.UPCEReader and EAN13Reader, as far as barcode.EanUpcWriter
// uses them (from the EAN/UPC symbol specification).
package barcode;

import formats.InvalidContentException;

public final class EanLookup {
    private EanLookup() {
    }

    /** EAN-13: which of the six left digits use set B (bit 5 = first), by the implied first digit. */
    public static final int[] FIRST_DIGIT_PARITIES = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};

    /** UPC-E: which of the six digits use set B, by number system (0 or 1) and check digit. */
    public static final int[][] UPCE_NUMBER_SYSTEM_PARITIES = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}};

    /**
     * The UPC-A number a UPC-E code stands for (number system, the six digits expanded by the last
     * one's rule, and the check digit when the code has one).
     */
    public static String expandUpcE(String upce) throws InvalidContentException {
        if (upce.length() < 7 || upce.length() > 8) {
            throw new InvalidContentException("UPC-E takes 7 or 8 digits");
        }
        String d = upce.substring(1, 7);
        String body;
        switch (d.charAt(5)) {
            case '0': case '1': case '2':
                body = d.substring(0, 2) + d.charAt(5) + "0000" + d.substring(2, 5);
                break;
            case '3':
                body = d.substring(0, 3) + "00000" + d.substring(3, 5);
                break;
            case '4':
                body = d.substring(0, 4) + "00000" + d.charAt(4);
                break;
            default:
                body = d.substring(0, 5) + "0000" + d.charAt(5);
                break;
        }
        return upce.charAt(0) + body + (upce.length() == 8 ? String.valueOf(upce.charAt(7)) : "");
    }
}
