/*
 * Maps classes to d_2 encoders. register replaces any earlier encoder for the class and drops its
 * entry from deferredSerializers, so only the direct encoder remains; it returns this for
 * chaining.
 */
package app.ads.util;

import encoding.EncoderRegistry;
import s8.d_2;

import java.util.HashMap;

/**
 * Registry of per-class encoders with a default fallback.
 */
public final class SerializerRegistry implements EncoderRegistry {
    public final FallbackEncoder fallbackAction = FallbackEncoder.INSTANCE;
    public final HashMap deferredSerializers = new HashMap();
    public final HashMap serializers = new HashMap();

    @Override
    public final EncoderRegistry register(Class cls, d_2 encoder) {
        this.serializers.put(cls, encoder);
        this.deferredSerializers.remove(cls);
        return this;
    }
}
