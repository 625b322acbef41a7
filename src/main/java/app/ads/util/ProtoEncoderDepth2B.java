/*
 * Provides a shared ObjectEncoder instance. Its static block builds the same two-level descriptor:
 * a tag-1 DatabaseHolder entry under EncodedItem.class is tagged 2 with DEFAULT encoding, then
 * wrapped in one more entry for ResultTypeNames.build.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import logging.AdLogFormatter;

/**
 * Encoder whose nested field descriptors use tags 1 and 2; {@link #encode} always throws.
 */
public final class ProtoEncoderDepth2B implements ObjectEncoder {

    public static final ProtoEncoderDepth2B INSTANCE = new ProtoEncoderDepth2B();

    static {
        var onePlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, new DatabaseHolder(1, IntegerEncoding.DEFAULT)), 2,
                IntegerEncoding.DEFAULT);
        ResultTypeNames.build(ResultTypeNames.entry(EncodedItem.class, onePlaneArray));
    }

    @Override
    public void encode(Object fieldValue, Object encoderCtx) {
        // The field value is checked with AdLogFormatter.checkValue before the context cast.
        AdLogFormatter.checkValue(fieldValue);
        ObjectEncoderContext context = (ObjectEncoderContext) encoderCtx;
        throw null;
    }
}
