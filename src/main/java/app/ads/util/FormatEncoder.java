/*
 * Encodes a FormattedValue as one field named format that holds its ItemList. The descriptor is
 * built once in the static block from the EncodedItem property map for tag 1 with the default
 * FieldAnnotation. It is made read-only there and then reused by every encode call.
 */
package app.ads.util;

import app.common.ObjectChecks;
import app.encoding.FieldDescriptor;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.lazy.ResultTypeNames;

import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements ObjectEncoder {

    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final FieldDescriptor formatField;

    static {
        Class<EncodedItem> cls = EncodedItem.class;
        FieldAnnotation encoding = FieldAnnotation.DEFAULT;
        HashMap hashMap = ResultTypeNames.propertyMap(cls, new DatabaseHolder(1, encoding));
        formatField = new FieldDescriptor("format", ObjectChecks.readOnlyMap(hashMap));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value or context of another type makes these casts throw ClassCastException.
        FormattedValue formattedValue = (FormattedValue) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        ItemList items = formattedValue.value;
        objectEncoderContext.add(formatField, items);
    }
}
