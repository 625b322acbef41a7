// Stand-in for protobuf's group-aware message parser under the R8 name LayoutUtils' wire readers use;
// it returns the position after the message.
package com.google.android.gms.internal.play_billing;

import com.google.android.gms.internal.ads.ParseResult;

public interface MessageParser {
    int parseMessage(Object message, byte[] buf, int pos, int limit, int endGroup, ParseResult registers);
}
