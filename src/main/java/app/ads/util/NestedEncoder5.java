/*
 * Shared ValueEncoder whose encode inspects its object and then throws; its static block builds a
 * six-level EncodedItem property description once on class load.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;
import logging.AdLogFormatter;

public final class NestedEncoder5
        implements ValueEncoder {
    public static final NestedEncoder5 INSTANCE = new NestedEncoder5();

    // Always ends by throwing a NullPointerException.
    @Override
    public final void encode(Object object, Object object2) {
        AdLogFormatter.inspect(object);
        // If the second argument is not a ValueEncoderContext, this cast throws ClassCastException
        // before the throw below.
        ValueEncoderContext context = (ValueEncoderContext) object2;
        throw null;
    }

    static {
        // Six EncodedItem properties nest here: the innermost EncodingConfig holds number 1, and
        // the five nextProperty wrappings add 2, 3, 4, 5 and 6 from inside out, each with
        // FieldAnnotation.DEFAULT.
        ResultTypeNames.build(
                ResultTypeNames.property(EncodedItem.class, ResultTypeNames.nextProperty(
                ResultTypeNames.property(EncodedItem.class, ResultTypeNames.nextProperty(
                ResultTypeNames.property(EncodedItem.class, ResultTypeNames.nextProperty(
                ResultTypeNames.property(EncodedItem.class, ResultTypeNames.nextProperty(
                ResultTypeNames.property(EncodedItem.class, ResultTypeNames.nextProperty(
                ResultTypeNames.property(EncodedItem.class, new EncodingConfig(1, FieldAnnotation.DEFAULT)),
                2, FieldAnnotation.DEFAULT)),
                3, FieldAnnotation.DEFAULT)),
                4, FieldAnnotation.DEFAULT)),
                5, FieldAnnotation.DEFAULT)),
                6, FieldAnnotation.DEFAULT)));
    }
}
