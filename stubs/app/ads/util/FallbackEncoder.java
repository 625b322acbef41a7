// Stand-in for firebase-encoders-proto's ProtobufEncoder.Builder fallback encoder: a type with no
// encoder fails with the served EncodingException.
package app.ads.util;

import com.google.firebase.encoders.EncodingException;

import s8.d_2;

public final class FallbackEncoder implements d_2 {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public void a(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
