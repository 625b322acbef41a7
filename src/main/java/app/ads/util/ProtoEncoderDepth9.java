/*
 * Provides a shared ObjectEncoder instance. Its static block builds a nine-level descriptor under
 * EncodedItem.class. A DatabaseHolder for tag 1 is the core, and eight ResultTypeNames.tag calls
 * each wrap the previous level and add the next tag number, 2 up to 9, all with DEFAULT encoding.
 * The outermost entry is handed to ResultTypeNames.build.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import logging.AdLogFormatter;

/**
 * Encoder whose nested field descriptors use tags 1 to 9; {@link #encode} always throws.
 */
public final class ProtoEncoderDepth9 implements ObjectEncoder {

    /**
     * Declared before the static block, so this instance is created before the descriptor chain.
     */
    public static final ProtoEncoderDepth9 INSTANCE = new ProtoEncoderDepth9();

    static {
        // Level k carries tag k+1 around level k-1. Inserting a level in the middle means
        // renumbering every tag after it.
        var onePlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, new DatabaseHolder(1,
                        IntegerEncoding.DEFAULT)), 2,
                IntegerEncoding.DEFAULT);
        var twoPlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, onePlaneArray), 3,
                IntegerEncoding.DEFAULT);
        var threePlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, twoPlaneArray), 4,
                IntegerEncoding.DEFAULT);
        var fourPlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, threePlaneArray), 5,
                IntegerEncoding.DEFAULT);
        var fivePlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, fourPlaneArray), 6,
                IntegerEncoding.DEFAULT);
        var sixPlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, fivePlaneArray), 7,
                IntegerEncoding.DEFAULT);
        var sevenPlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, sixPlaneArray), 8,
                IntegerEncoding.DEFAULT);
        // The eighth wrapping adds tag 9, so the outermost level carries 9 and the core still
        // carries 1.
        var eightPlaneArray = ResultTypeNames.tag(ResultTypeNames.entry(EncodedItem.class, sevenPlaneArray), 9,
                IntegerEncoding.DEFAULT);
        ResultTypeNames.build(ResultTypeNames.entry(EncodedItem.class, eightPlaneArray));
    }

    @Override
    public void encode(Object fieldValue, Object encoderCtx) {
        // The value is checked before the context is cast.
        AdLogFormatter.checkValue(fieldValue);
        ObjectEncoderContext context = (ObjectEncoderContext) encoderCtx;
        throw null;
    }

}
