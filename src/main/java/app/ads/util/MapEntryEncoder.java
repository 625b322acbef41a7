/*
 * Encodes a Map.Entry by adding its key under ProtoEncoder.MAP_KEY, then its value under
 * MAP_VALUE, to the encoder context.
 */
package app.ads.util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

public final class MapEntryEncoder implements ValueEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();


    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Anything that is not a Map.Entry fails here with ClassCastException.
        Map.Entry entry = (Map.Entry) object;
        ValueEncoderContext context = (ValueEncoderContext) object2;
        Charset charset = ProtoEncoder.CHARSET;
        Object key = entry.getKey();
        context.add(ProtoEncoder.MAP_KEY, key);
        context.add(ProtoEncoder.MAP_VALUE, entry.getValue());
    }
}
