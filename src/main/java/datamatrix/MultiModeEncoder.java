package datamatrix;

import app.ads.util.ActionHandler;

import encoding.TripletEncoder;

public final class MultiModeEncoder extends TripletEncoder {
    public final int mode;

    public MultiModeEncoder(int mode) {
        super(18);
        this.mode = mode;
    }

    @Override
    public final int encodeChar(char c, StringBuilder sb) {
        int mode = this.mode;
        if (mode == 0) {
            if (c == ' ') {
                sb.append('\u0003');
            } else if (c >= '0' && c <= '9') {
                sb.append((char) (c - ','));
            } else if (c < 'a' || c > 'z') {
                if (c < ' ') {
                    sb.append('\u0000');
                    sb.append(c);
                    return 2;
                } else if (c <= '/') {
                    sb.append('\u0001');
                    sb.append((char) (c - '!'));
                    return 2;
                } else if (c <= '@') {
                    sb.append('\u0001');
                    sb.append((char) (c - '+'));
                    return 2;
                } else if (c >= '[' && c <= '_') {
                    sb.append('\u0001');
                    sb.append((char) (c - 'E'));
                    return 2;
                } else if (c == '`') {
                    sb.append('\u0002');
                    sb.append((char) (c - '`'));
                    return 2;
                } else if (c <= 'Z') {
                    sb.append('\u0002');
                    sb.append((char) (c - '@'));
                    return 2;
                } else if (c <= '\u007f') {
                    sb.append('\u0002');
                    sb.append((char) (c - '`'));
                    return 2;
                } else {
                    sb.append("\u0001\u001e");
                    return 2 + encodeChar((char) (c - 128), sb);
                }
            } else {
                sb.append((char) (c - 'S'));
            }
            return 1;
        } else if (c == '\r') {
            sb.append('\u0000');
        } else if (c != ' ') {
            if (c == '*') {
                sb.append('\u0001');
            } else if (c != '>') {
                if (c >= '0' && c <= '9') {
                    sb.append((char) (c - ','));
                } else if (c < 'A' || c > 'Z') {
                    ActionHandler.illegalCharacter(c);
                    throw null;
                } else {
                    sb.append((char) (c - '3'));
                }
            } else {
                sb.append('\u0002');
            }
        } else {
            sb.append('\u0003');
        }
        return 1;
    }

    @Override
    public final int getMaxCodewords() {
        int i = this.mode;
        if (i == 0) {
            return 2;
        }
        if (i != 1) {
            return 3;
        }
        return 3;
    }

    @Override
    public final void encode(EncoderContext encoderContext) {
        int i = this.mode;
        if (i == 1) {
            StringBuilder sb = new StringBuilder();
            while (encoderContext.hasMore()) {
                char currentChar = encoderContext.currentChar();
                encoderContext.pos++;
                encodeChar(currentChar, sb);
                if (sb.length() % 3 == 0) {
                    TripletEncoder.writeNextTriplet(encoderContext, sb);
                    int lookAhead = ActionHandler.lookAheadTest(encoderContext.msg, encoderContext.pos, i == 0 ? 2 : 3);
                    int currentMode = this.mode;
                    if ((currentMode == 0 ? 2 : 3) != lookAhead) {
                        encoderContext.newEncoding = 0;
                        break;
                    }
                }
            }
            handleEnd(encoderContext, sb);
            return;
        }
        super.encode(encoderContext);
    }

    @Override
    public final void handleEnd(EncoderContext encoderContext, StringBuilder sb) {
        int i = this.mode;
        if (i == 1) {
            StringBuilder codewords = encoderContext.codewords;
            encoderContext.updateSymbolInfo(codewords.length());
            int available = encoderContext.symbolInfo.dataCodewords - codewords.length();
            int pending = sb.length();
            encoderContext.pos -= pending;
            String msg = encoderContext.msg;
            if ((msg.length() - encoderContext.skipAtEnd) - encoderContext.pos > 1 || available > 1 || (msg.length() - encoderContext.skipAtEnd) - encoderContext.pos != available) {
                encoderContext.writeChar('\u00fe');
            }
            if (encoderContext.newEncoding < 0) {
                encoderContext.newEncoding = 0;
                return;
            }
            return;
        }
        super.handleEnd(encoderContext, sb);
    }
}
