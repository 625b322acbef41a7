/*
 * Singleton ValueEncoder that inspects its object and then throws, building a four-level property
 * description when the class is initialized.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;
import logging.AdLogFormatter;

public final class NestedEncoder4Alt
        implements ValueEncoder {
    public static final NestedEncoder4Alt INSTANCE = new NestedEncoder4Alt();

    // Always ends by throwing a NullPointerException.
    @Override
    public final void encode(Object object, Object object2) {
        AdLogFormatter.inspect(object);
        // A second argument of another type fails this cast with ClassCastException before the
        // throw.
        ValueEncoderContext context = (ValueEncoderContext) object2;
        throw null;
    }

    static {
        // Four EncodedItem properties nest inside each other; the innermost is number 1 and the
        // outer ones are 2, 3 and 4, all with FieldAnnotation.DEFAULT.
        ResultTypeNames.build(
                ResultTypeNames.property(EncodedItem.class, ResultTypeNames.nextProperty(
                ResultTypeNames.property(EncodedItem.class, ResultTypeNames.nextProperty(
                ResultTypeNames.property(EncodedItem.class, ResultTypeNames.nextProperty(
                ResultTypeNames.property(EncodedItem.class, new EncodingConfig(1, FieldAnnotation.DEFAULT)),
                2, FieldAnnotation.DEFAULT)),
                3, FieldAnnotation.DEFAULT)),
                4, FieldAnnotation.DEFAULT)));
    }
}
