/*
 * Singleton ObjectEncoder for EncodedItem. Its static block builds a property map once, when the
 * class is initialized, and encode passes the value to ObjectChecks.checkInstance before casting
 * the context.
 */
package app.ads.util;

import app.common.ObjectChecks;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.lazy.ResultTypeNames;

public final class TwoFieldEncoder implements ObjectEncoder {

    public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

    static {
        // Builds the field properties for tags 1 and 2; the result is not kept.
        Class<EncodedItem> cls = EncodedItem.class;
        // DatabaseHolder carries tag 1 into the inner propertyMap, and nextProperty then takes
        // that map with tag 2; both use this FieldAnnotation.
        FieldAnnotation encoding = FieldAnnotation.DEFAULT;
        ResultTypeNames.toReadOnly(ResultTypeNames.propertyMap(cls,
                ResultTypeNames.nextProperty(ResultTypeNames.propertyMap(cls, new DatabaseHolder(1, encoding)), 2, encoding)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ObjectChecks.checkInstance(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
