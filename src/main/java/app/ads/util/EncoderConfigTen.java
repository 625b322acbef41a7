/*
 * Provides a shared ObjectEncoder instance whose static initializer builds a ResultTypeNames
 * descriptor for EncodedItem covering field tags 1 through 10. Every tag uses
 * FieldAnnotation.DEFAULT.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import logging.AdLogFormatter;

public final class EncoderConfigTen implements ObjectEncoder {
    public static final EncoderConfigTen INSTANCE = new EncoderConfigTen();

    static {
        // The descriptor is built inside-out. The innermost forClass carries EncodingConfig tag 1,
        // and each withTag layer wraps the one inside it with the next tag. Reading outward, the
        // closing lines run 2 to 10, and the outermost wrapper holds tag 10. Adding a field means
        // one more forClass/withTag opener and a closing line with the next number.
        ResultTypeNames.build(
            ResultTypeNames.forClass(EncodedItem.class, ResultTypeNames.withTag(
            ResultTypeNames.forClass(EncodedItem.class, ResultTypeNames.withTag(
            ResultTypeNames.forClass(EncodedItem.class, ResultTypeNames.withTag(
            ResultTypeNames.forClass(EncodedItem.class, ResultTypeNames.withTag(
            ResultTypeNames.forClass(EncodedItem.class, ResultTypeNames.withTag(
            ResultTypeNames.forClass(EncodedItem.class, ResultTypeNames.withTag(
            ResultTypeNames.forClass(EncodedItem.class, ResultTypeNames.withTag(
            ResultTypeNames.forClass(EncodedItem.class, ResultTypeNames.withTag(
            ResultTypeNames.forClass(EncodedItem.class, ResultTypeNames.withTag(
            ResultTypeNames.forClass(EncodedItem.class, new EncodingConfig(1, FieldAnnotation.DEFAULT)),
                2, FieldAnnotation.DEFAULT)),
                3, FieldAnnotation.DEFAULT)),
                4, FieldAnnotation.DEFAULT)),
                5, FieldAnnotation.DEFAULT)),
                6, FieldAnnotation.DEFAULT)),
                7, FieldAnnotation.DEFAULT)),
                8, FieldAnnotation.DEFAULT)),
                9, FieldAnnotation.DEFAULT)),
                10, FieldAnnotation.DEFAULT))
        );
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Object obj3 = obj;
        AdLogFormatter.fail(obj3);
        // The second argument must be an ObjectEncoderContext, or this cast throws
        // ClassCastException.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
