// Stand-in for the EAN/UPC tables and check-digit rules that ZXing keeps package-private in
// com.google.zxing.oned.UPCEANReader, as far as barcode.EanUpcWriter uses them (module widths from
// the EAN/UPC symbol specification).
package barcode;

import formats.InvalidContentException;

public final class EanCodes {
    private EanCodes() {
    }

    /** Start and end guard: bar, space, bar. */
    public static final int[] GUARD_PATTERN = {1, 1, 1};
    /** Centre guard: space, bar, space, bar, space. */
    public static final int[] CENTER_GUARD_PATTERN = {1, 1, 1, 1, 1};
    /** UPC-E end guard. */
    public static final int[] UPCE_END_PATTERN = {1, 1, 1, 1, 1, 1};
    /** Left-hand odd (set A) widths of each digit; right-hand digits use the same widths in the other colours. */
    public static final int[][] DIGIT_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    /** Set A widths (0-9) followed by the even set B widths (10-19), each the reverse of its set A pattern. */
    public static final int[][] PARITY_DIGIT_PATTERNS = new int[20][];

    static {
        for (int i = 0; i < 10; i++) {
            PARITY_DIGIT_PATTERNS[i] = DIGIT_PATTERNS[i];
            int[] reversed = new int[4];
            for (int j = 0; j < 4; j++) {
                reversed[j] = DIGIT_PATTERNS[i][3 - j];
            }
            PARITY_DIGIT_PATTERNS[i + 10] = reversed;
        }
    }

    /** The check digit of the digits given (without one): weights 3 and 1 from the right. */
    public static int computeChecksumDigit(String digits) throws InvalidContentException {
        int sum = 0;
        for (int i = digits.length() - 1, weight = 3; i >= 0; i--, weight = 4 - weight) {
            int digit = digits.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw new InvalidContentException("Not a digit: " + digits.charAt(i));
            }
            sum += digit * weight;
        }
        return (10 - sum % 10) % 10;
    }

    /** Whether the last digit is the check digit of the ones before it. */
    public static boolean checkChecksum(String digits) throws InvalidContentException {
        if (digits.isEmpty()) {
            return false;
        }
        int last = digits.charAt(digits.length() - 1) - '0';
        return computeChecksumDigit(digits.substring(0, digits.length() - 1)) == last;
    }
}
