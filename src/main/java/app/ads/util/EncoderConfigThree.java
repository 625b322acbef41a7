/*
 * Provides a shared ObjectEncoder instance whose static initializer builds a ResultTypeNames
 * descriptor for EncodedItem with field tags 1 through 3, each marked FieldAnnotation.DEFAULT.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import logging.AdLogFormatter;

public final class EncoderConfigThree implements ObjectEncoder {
    public static final EncoderConfigThree INSTANCE = new EncoderConfigThree();

    static {
        // Built inside-out: tag 1 sits in the innermost forClass, and each withTag layer wraps it
        // with the next tag, so tag 3 is outermost.
        ResultTypeNames.build(
            ResultTypeNames.forClass(EncodedItem.class, ResultTypeNames.withTag(
            ResultTypeNames.forClass(EncodedItem.class, ResultTypeNames.withTag(
            ResultTypeNames.forClass(EncodedItem.class, new EncodingConfig(1, FieldAnnotation.DEFAULT)),
                2, FieldAnnotation.DEFAULT)),
                3, FieldAnnotation.DEFAULT))
        );
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Object obj3 = obj;
        AdLogFormatter.fail(obj3);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
