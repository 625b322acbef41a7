/*
 * Shared ValueEncoder whose encode inspects its object and then throws; a three-level EncodedItem
 * property description is built once on class initialization.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;
import logging.AdLogFormatter;

public final class NestedEncoder6
        implements ValueEncoder {
    public static final NestedEncoder6 INSTANCE = new NestedEncoder6();

    // Always ends by throwing a NullPointerException.
    @Override
    public final void encode(Object object, Object object2) {
        AdLogFormatter.inspect(object);
        ValueEncoderContext context = (ValueEncoderContext) object2;
        throw null;
    }

    static {
        // The innermost property carries number 1, and the two enclosing nextProperty calls add 2
        // and 3, all with FieldAnnotation.DEFAULT.
        ResultTypeNames.build(
                ResultTypeNames.property(EncodedItem.class, ResultTypeNames.nextProperty(
                ResultTypeNames.property(EncodedItem.class, ResultTypeNames.nextProperty(
                ResultTypeNames.property(EncodedItem.class, new EncodingConfig(1, FieldAnnotation.DEFAULT)),
                2, FieldAnnotation.DEFAULT)),
                3, FieldAnnotation.DEFAULT)));
    }
}
