// Stand-in for the firebase-encoders FieldDescriptor builder steps R8 outlined under this name (see app.lazy.ResultTypeNames).
package encoding;

import app.ads.util.EncodingConfig;
import app.lazy.ResultTypeNames;

import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    public static HashMap<Class<?>, Object> withProperty(Class<?> type, Object config) {
        return ResultTypeNames.propertyMap(type, config);
    }

    public static EncodingConfig withTag(Object previous, int tag, Enum<?> encoding) {
        return ResultTypeNames.nextProperty(previous, tag, encoding);
    }

    public static Map<Class<?>, Object> build(Map<Class<?>, Object> properties) {
        return ResultTypeNames.build(properties);
    }
}
