/*
 * Singleton ObjectEncoder whose static block prepares EncodedItem field properties once, when the
 * class is initialized.
 */
package app.ads.util;

import app.common.ObjectChecks;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.lazy.ResultTypeNames;

public final class OneFieldEncoder implements ObjectEncoder {

    public static final OneFieldEncoder INSTANCE = new OneFieldEncoder();

    static {
        // Builds the field properties for tag 1; the result is not kept.
        Class<EncodedItem> cls = EncodedItem.class;
        // FieldAnnotation.DEFAULT is paired with tag 1 in the DatabaseHolder passed to
        // propertyMap.
        FieldAnnotation encoding = FieldAnnotation.DEFAULT;
        ResultTypeNames.toReadOnly(ResultTypeNames.propertyMap(cls, new DatabaseHolder(1, encoding)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ObjectChecks.checkInstance(value);
        // A context of another type makes this cast throw ClassCastException.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
