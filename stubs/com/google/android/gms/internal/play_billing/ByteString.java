// Stand-in for protobuf's ByteString under the R8 name LayoutUtils' wire readers use; the bytes are
// held by the served datastore protobuf ByteString.
package com.google.android.gms.internal.play_billing;

public final class ByteString {
    public static final ByteString EMPTY =
        new ByteString(androidx.datastore.preferences.protobuf.ByteString.EMPTY);

    public final androidx.datastore.preferences.protobuf.ByteString bytes;

    private ByteString(androidx.datastore.preferences.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    // Copies len bytes of buf from pos on.
    public static ByteString copyFrom(int pos, int len, byte[] buf) {
        return new ByteString(androidx.datastore.preferences.protobuf.ByteString.copyFrom(buf, pos, len));
    }
}
