/*
 * Gives a shared ObjectEncoder instance. Its static block builds four nested levels under
 * EncodedItem.class: a DatabaseHolder for tag 1 inside ResultTypeNames.tag layers for tags 2, 3
 * and 4, all using DEFAULT encoding. The outermost entry goes to ResultTypeNames.build.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import logging.AdLogFormatter;

/**
 * Encoder whose nested field descriptors use tags 1 to 4; {@link #encode} always throws.
 */
public final class ProtoEncoderDepth4E implements ObjectEncoder {

    /**
     * Static fields and blocks run in declaration order, so this instance exists before the
     * descriptor is built.
     */
    public static final ProtoEncoderDepth4E INSTANCE = new ProtoEncoderDepth4E();

    static {
        var onePlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, new DatabaseHolder(1,
                        IntegerEncoding.DEFAULT)), 2,
                IntegerEncoding.DEFAULT);
        var twoPlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, onePlaneArray), 3,
                IntegerEncoding.DEFAULT);
        // Wrapping the three-tag level produces the outermost layer, tag 4.
        var threePlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, twoPlaneArray), 4,
                IntegerEncoding.DEFAULT);
        ResultTypeNames.build(ResultTypeNames.entry(EncodedItem.class, threePlaneArray));
    }

    @Override
    public void encode(Object fieldValue, Object encoderCtx) {
        AdLogFormatter.checkValue(fieldValue);
        ObjectEncoderContext context = (ObjectEncoderContext) encoderCtx;
        throw null;
    }
}
