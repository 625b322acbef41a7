/*
 * ObjectEncoder shared via INSTANCE. Its static block builds an EncodedItem property map once,
 * when the class is initialized, and encode hands the value to ObjectChecks.checkInstance before
 * casting the context.
 */
package app.ads.util;

import app.common.ObjectChecks;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.lazy.ResultTypeNames;

public final class SixFieldEncoderB implements ObjectEncoder {

    public static final SixFieldEncoderB INSTANCE = new SixFieldEncoderB();

    static {
        // Builds the field properties for tags 1 to 6; the result is not kept.
        Class<EncodedItem> cls = EncodedItem.class;
        // Innermost first: DatabaseHolder supplies tag 1 to propertyMap, and each surrounding
        // nextProperty takes the prior map with the next tag, from 2 up to 6. This single
        // FieldAnnotation is used throughout.
        FieldAnnotation encoding = FieldAnnotation.DEFAULT;
        ResultTypeNames.toReadOnly(ResultTypeNames.propertyMap(cls,
                ResultTypeNames.nextProperty(ResultTypeNames.propertyMap(cls,
                ResultTypeNames.nextProperty(ResultTypeNames.propertyMap(cls,
                ResultTypeNames.nextProperty(ResultTypeNames.propertyMap(cls,
                ResultTypeNames.nextProperty(ResultTypeNames.propertyMap(cls,
                ResultTypeNames.nextProperty(ResultTypeNames.propertyMap(cls, new DatabaseHolder(1, encoding)), 2, encoding)),
                3, encoding)), 4, encoding)), 5, encoding)), 6, encoding)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ObjectChecks.checkInstance(value);
        // If the context is not an ObjectEncoderContext, this cast throws ClassCastException.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
