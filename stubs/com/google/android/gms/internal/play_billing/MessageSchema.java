// Stand-in for protobuf's message Schema under the R8 name LayoutUtils' wire readers use: it makes a
// message, parses a slice of bytes into it and finishes it.
package com.google.android.gms.internal.play_billing;

import com.google.android.gms.internal.ads.ParseResult;

public interface MessageSchema {
    MutableMessage newMessage();

    void parseInto(Object message, byte[] buf, int pos, int limit, ParseResult registers)
            throws InvalidProtocolBufferException;

    void finish(Object message);
}
