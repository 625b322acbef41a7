// Stand-in for ZXing's Data Matrix C40Encoder under the name R8 left: characters become C40
// values (ISO/IEC 16022), packed three to two codewords; subclasses swap the value table.
package encoding;

import app.ads.util.ActionHandler;
import datamatrix.Encoder;
import datamatrix.EncoderContext;

public class TripletEncoder implements Encoder {

    /** The number is R8's tag for the merged class; C40 encoding doesn't depend on it. */
    public TripletEncoder(int kind) {
    }

    /** The encodation mode for look-ahead (R8's name): 0 ASCII, 1 C40, 2 Text, 3 X12. */
    public int getMaxCodewords() {
        return 1;
    }

    /** Appends the C40 values of c; returns how many. */
    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append('\u0003');
        } else if (c >= '0' && c <= '9') {
            sb.append((char) (c - '0' + 4));
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 'A' + 14));
        } else if (c < ' ') {
            sb.append('\u0000').append(c);
            return 2;
        } else if (c <= '/') {
            sb.append('\u0001').append((char) (c - '!'));
            return 2;
        } else if (c <= '@') {
            sb.append('\u0001').append((char) (c - ':' + 15));
            return 2;
        } else if (c <= '_') {
            sb.append('\u0001').append((char) (c - '[' + 22));
            return 2;
        } else if (c <= '\u007f') {
            sb.append('\u0002').append((char) (c - '`'));
            return 2;
        } else {
            // Upper Shift, then the character less 128.
            sb.append('\u0001').append('\u001e');
            return 2 + encodeChar((char) (c - 128), sb);
        }
        return 1;
    }

    /** Packs the first three values of sb into two codewords and removes them. */
    public static void writeNextTriplet(EncoderContext context, StringBuilder sb) {
        int value = 1600 * sb.charAt(0) + 40 * sb.charAt(1) + sb.charAt(2) + 1;
        context.writeChar((char) (value / 256));
        context.writeChar((char) (value % 256));
        sb.delete(0, 3);
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder sb = new StringBuilder();
        while (context.hasMore()) {
            char c = context.currentChar();
            context.pos++;
            encodeChar(c, sb);
            // Triplets are written only where a character ends on one, so the values left at the
            // end belong to whole characters.
            if (sb.length() % 3 == 0) {
                while (sb.length() > 0) {
                    writeNextTriplet(context, sb);
                }
                if (ActionHandler.lookAheadTest(context.msg, context.pos, getMaxCodewords()) != getMaxCodewords()) {
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        handleEnd(context, sb);
    }

    /** Writes what is left of sb, unlatches where the symbol goes on, and hands back to ASCII. */
    public void handleEnd(EncoderContext context, StringBuilder sb) {
        int end = context.msg.length() - context.skipAtEnd;
        if (sb.length() % 3 == 1) {
            // A lone value makes no triplet: the characters behind sb go back to ASCII.
            int values = sb.length();
            sb.setLength(0);
            while (sb.length() < values) {
                encodeChar(context.msg.charAt(--context.pos), sb);
            }
            context.updateSymbolInfo(context.codewords.length() + 1);
            int available = context.symbolInfo.dataCodewords - context.codewords.length();
            // One value and one codeword left: the ASCII codeword ends the symbol, no unlatch.
            if (values != 1 || available != 1 || end - context.pos != 1) {
                context.writeChar('\u00fe');
            }
        } else {
            if (sb.length() % 3 == 2) {
                sb.append('\u0000'); // Shift 1 pads the last triplet
            }
            while (sb.length() > 0) {
                writeNextTriplet(context, sb);
            }
            context.updateSymbolInfo(context.codewords.length());
            if (context.hasMore() || context.symbolInfo.dataCodewords > context.codewords.length()) {
                context.writeChar('\u00fe');
            }
        }
        if (context.newEncoding < 0) {
            context.newEncoding = 0;
        }
    }
}
