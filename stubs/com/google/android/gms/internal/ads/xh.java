// Stand-in for a media parser's malformed-input exception R8 left under this name.
package com.google.android.gms.internal.ads;

public class xh extends java.io.IOException {
    public xh(String message, Throwable cause) {
        super(message, cause);
    }

    public static xh a(String message, Throwable cause) {
        return new xh(message, cause);
    }
}
