/*
 * Exposes one shared ObjectEncoder instance. During class initialisation it builds a two-level
 * descriptor: a DatabaseHolder for tag 1 is wrapped by ResultTypeNames.entry under
 * EncodedItem.class, then tagged 2 with DEFAULT encoding. That result is wrapped again and handed
 * to ResultTypeNames.build.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import logging.AdLogFormatter;

/**
 * Encoder whose nested field descriptors use tags 1 and 2; {@link #encode} always throws.
 */
public final class ProtoEncoderDepth2 implements ObjectEncoder {

    public static final ProtoEncoderDepth2 INSTANCE = new ProtoEncoderDepth2();

    static {
        var onePlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, new DatabaseHolder(1,
                        IntegerEncoding.DEFAULT)), 2,
                IntegerEncoding.DEFAULT);
        ResultTypeNames.build(ResultTypeNames.entry(EncodedItem.class, onePlaneArray));
    }

    @Override
    public void encode(Object fieldValue, Object encoderCtx) {
        // The value passes AdLogFormatter.checkValue before the context is cast to
        // ObjectEncoderContext.
        AdLogFormatter.checkValue(fieldValue);
        ObjectEncoderContext context = (ObjectEncoderContext) encoderCtx;
        throw null;
    }
}
