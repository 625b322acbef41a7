/*
 * Provides a shared ObjectEncoder instance whose static initializer builds a ResultTypeNames
 * descriptor for EncodedItem with a single field tag, 1, marked FieldAnnotation.DEFAULT.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import logging.AdLogFormatter;

public final class EncoderConfigOne implements ObjectEncoder {
    public static final EncoderConfigOne INSTANCE = new EncoderConfigOne();

    static {
        ResultTypeNames.build(
                ResultTypeNames.forClass(EncodedItem.class, new EncodingConfig(1, FieldAnnotation.DEFAULT))
        );
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Object obj3 = obj;
        AdLogFormatter.fail(obj3);
        // The second argument must be an ObjectEncoderContext; any other type fails this cast with
        // ClassCastException.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
