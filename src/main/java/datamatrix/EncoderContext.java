/*
 * Shared state for Data Matrix encoding: the message as ISO-8859-1 characters, the read position,
 * the codewords written so far, the shape hint and the chosen symbol. Encoders read with
 * currentChar and hasMore, append with writeChar, and enlarge the symbol with updateSymbolInfo.
 */
package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    public final StringBuilder codewords;
    public final String msg;
    public SymbolShapeHint mode;
    public int newEncoding;
    public int pos;
    public int skipAtEnd;
    public SymbolInfo symbolInfo;

    public EncoderContext(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder msgBinary = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            char c = (char) (b & 0xff);
            // getBytes turns unmappable characters into '?'. A '?' byte where the text holds
            // another character therefore marks input that cannot be encoded. With one byte per
            // char, msgBinary.length() equals the current index.
            if (c == '?' && text.charAt(msgBinary.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            msgBinary.append(c);
        }
        this.msg = msgBinary.toString();
        this.mode = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(text.length());
        // A value of -1 means no encoding switch has been requested yet.
        this.newEncoding = -1;
    }

    public final char currentChar() {
        return this.msg.charAt(this.pos);
    }

    public final boolean hasMore() {
        // skipAtEnd leaves trailing characters out. With a message length of 10 and skipAtEnd of
        // 2, hasMore turns false at pos 8.
        return this.pos < this.msg.length() - this.skipAtEnd;
    }

    public final void updateSymbolInfo(int length) {
        SymbolInfo symbolInfo = this.symbolInfo;
        if (symbolInfo == null || length > symbolInfo.dataCodewords) {
            this.symbolInfo = SymbolInfo.lookup(length, this.mode);
        }
    }

    public final void writeChar(char c) {
        this.codewords.append(c);
    }
}
