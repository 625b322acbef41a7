/*
 * Turns digit strings into module rows (one boolean per module) for three retail formats, chosen
 * by the variant field: 0 gives EAN-13, 1 gives EAN-8, and any other value gives UPC-E. Each
 * branch first fixes the length, either appending a computed check digit or verifying a supplied
 * one, and then checks that the string is numeric. It then writes guard and digit patterns left to
 * right through appendPattern, advancing a position by the width each call returns.
 * getBarcodeFormats reports the single format that matches the same variant mapping.
 */
package barcode;

import java.util.Collections;
import java.util.Set;

import com.google.zxing.BarcodeFormat;
import formats.InvalidContentException;

/**
 * Encodes EAN-13 (variant 0), EAN-8 (variant 1) or UPC-E (any other variant) contents into a row of modules.
 */
public final class EanUpcWriter extends LinearWriter {

    /**
     * Selects the encoding in both encode and getBarcodeFormats, and is fixed at construction.
     */
    public final int variant;

    public EanUpcWriter(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean[] encode(String contents) {
        // default comes first but matches only values other than 1 and 0. Locals declared in it
        // (length, result, pos, firstDigit, parities) stay in scope for the later cases, which
        // reassign them before use.
        switch (variant){
            default:
                // Check length
                int length = contents.length();
                switch (length) {
                    case 7:
                        // No check digit present, calculate it and add it
                        try {
                            // UPC-E's check digit is computed over the number expanded by
                            // EanLookup.expandUpcE, not over the seven digits as given.
                            contents += EanCodes.computeChecksumDigit(EanLookup.expandUpcE(contents));
                        } catch (InvalidContentException ice) {
                            // Checked errors from the checksum helpers are rethrown unchecked, so
                            // callers see IllegalArgumentException for every rejected input.
                            throw new IllegalArgumentException(ice);
                        }
                        break;
                    case 8:
                        try {
                            if (!EanCodes.checkChecksum(EanLookup.expandUpcE(contents))) {
                                throw new IllegalArgumentException("Contents do not pass checksum");
                            }
                        } catch (InvalidContentException ice) {
                            // Here only the message is thrown; the original exception is not kept
                            // as the cause.
                            throw new IllegalArgumentException("Illegal contents");
                        }
                        break;
                    default:
                        throw new IllegalArgumentException(
                                "Requested contents should be 7 or 8 digits long, but got " + length);
                }

                // Runs after the length step, so contents always has 8 characters here.
                checkNumeric(contents);

                int firstDigit = Character.digit(contents.charAt(0), 10);
                if (firstDigit != 0 && firstDigit != 1) {
                    throw new IllegalArgumentException("Number system must be 0 or 1");
                }

                // Index 7 is the check digit, whether it was supplied or appended above. Together
                // with the number system, it picks the 6-bit parity mask for the six data digits.
                int checkDigit = Character.digit(contents.charAt(7), 10);
                int parities = EanLookup.UPCE_NUMBER_SYSTEM_PARITIES[firstDigit][checkDigit];

                // 51 modules: 3 for the start guard, 6 digits of 7 each, and 6 for the end
                // pattern.
                boolean[] result = new boolean[51];
                int pos = 0;

                pos += appendPattern(result, pos, EanCodes.GUARD_PATTERN, true);

                for (int i = 1; i <= 6; i++) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    // Bit (6 - i) of the mask belongs to digit i, so i = 1 reads bit 5 and i = 6
                    // reads bit 0. For a mask of 0b101000, digits 1 and 3 use index digit + 10 in
                    // PARITY_DIGIT_PATTERNS, and the rest use 0 to 9.
                    if ((parities >> (6 - i) & 1) == 1) {
                        digit += 10;
                    }
                    pos += appendPattern(result, pos, EanCodes.PARITY_DIGIT_PATTERNS[digit], false);
                }

                // The returned width is not needed because nothing follows the end pattern.
                appendPattern(result, pos, EanCodes.UPCE_END_PATTERN, false);

                return result;
            case 1:
                // Check length
                length = contents.length();
                switch (length) {
                    case 7:
                        // No check digit present, calculate it and add it
                        try {
                            // EAN-8 computes its check digit directly over the seven digits.
                            contents += EanCodes.computeChecksumDigit(contents);
                        } catch (InvalidContentException ice) {
                            throw new IllegalArgumentException(ice);
                        }
                        break;
                    case 8:
                        try {
                            if (!EanCodes.checkChecksum(contents)) {
                                throw new IllegalArgumentException("Contents do not pass checksum");
                            }
                        } catch (InvalidContentException ice) {
                            throw new IllegalArgumentException("Illegal contents");
                        }
                        break;
                    default:
                        throw new IllegalArgumentException(
                                "Requested contents should be 7 or 8 digits long, but got " + length);
                }

                checkNumeric(contents);

                // 67 modules: 3 start guard, 4 digits of 7, 5 centre guard, 4 digits of 7, and 3
                // end guard.
                result = new boolean[67];
                pos = 0;

                pos += appendPattern(result, pos, EanCodes.GUARD_PATTERN, true);

                // pos stays at the end of the start guard, while pos2 carries the running position
                // through the rest of the row.
                int pos2 = pos;

                for (int i = 0; i <= 3; i++) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    pos2 += appendPattern(result, pos2, EanCodes.DIGIT_PATTERNS[digit], false);
                }

                pos2 += appendPattern(result, pos2, EanCodes.CENTER_GUARD_PATTERN, false);

                for (int i = 4; i <= 7; i++) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    // Right-half digits use the same table as the left half but pass true where
                    // the left half passes false.
                    pos2 += appendPattern(result, pos2, EanCodes.DIGIT_PATTERNS[digit], true);
                }
                appendPattern(result, pos2, EanCodes.GUARD_PATTERN, true);

                return result;
            case 0:
                // Check length
                length = contents.length();
                switch (length) {
                    case 12:
                        // No check digit present, calculate it and add it
                        try {
                            contents += EanCodes.computeChecksumDigit(contents);
                        } catch (InvalidContentException ice) {
                            throw new IllegalArgumentException(ice);
                        }
                        break;
                    case 13:
                        try {
                            if (!EanCodes.checkChecksum(contents)) {
                                throw new IllegalArgumentException("Contents do not pass checksum");
                            }
                        } catch (InvalidContentException ice) {
                            throw new IllegalArgumentException("Illegal contents");
                        }
                        break;
                    default:
                        throw new IllegalArgumentException(
                                "Requested contents should be 12 or 13 digits long, but got " + length);
                }

                checkNumeric(contents);

                // The leading digit is never drawn as bars. It is carried only by the parity
                // choice for the next six digits.
                firstDigit = Character.digit(contents.charAt(0), 10);
                parities = EanLookup.FIRST_DIGIT_PARITIES[firstDigit];

                // 95 modules: 3 + 6×7 + 5 + 6×7 + 3.
                result = new boolean[95];
                pos = 0;

                pos += appendPattern(result, pos, EanCodes.GUARD_PATTERN, true);

                pos2 = pos;

                for (int i = 1; i <= 6; i++) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    if ((parities >> (6 - i) & 1) == 1) {
                        digit += 10;
                    }
                    pos2 += appendPattern(result, pos2, EanCodes.PARITY_DIGIT_PATTERNS[digit], false);
                }

                pos2 += appendPattern(result, pos2, EanCodes.CENTER_GUARD_PATTERN, false);

                // Indices 7 to 12 end with the check digit as the last right-half digit.
                for (int i = 7; i <= 12; i++) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    pos2 += appendPattern(result, pos2, EanCodes.DIGIT_PATTERNS[digit], true);
                }
                appendPattern(result, pos2, EanCodes.GUARD_PATTERN, true);

                return result;
        }
    }

    @Override
    public final Set getBarcodeFormats(){
        switch (variant){
            // Same mapping as encode: any variant other than 1 or 0 reports UPC-E.
            default: return Collections.singleton(BarcodeFormat.UPC_E);
            case 1: return Collections.singleton(BarcodeFormat.EAN_8);
            case 0: return Collections.singleton(BarcodeFormat.EAN_13);
        }
    }


}
