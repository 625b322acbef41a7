package app.lazy;

import app.ads.util.EncodingConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.KeyValue;

/**
 * Builds the labelled fields of the typed values in ui/result. R8 merged into the same name the
 * firebase-encoders FieldDescriptor builder steps of the ML Kit log encoders' static blocks (a
 * property map per field, keyed by annotation type): those hand on to plain maps below.
 */
public final class ResultTypeNames {
    private ResultTypeNames() {
    }

    /** Adds the value under its label. */
    public static void addTagged(int labelRes, String value, List list) {
        list.add(new KeyValue(labelRes, value));
    }

    /** Appends the value and the closing character, and gives the whole text. */
    public static String appendAndToString(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** The properties of one field: its annotation type with the annotation (a Protobuf tag). */
    public static HashMap<Class<?>, Object> propertyMap(Class<?> type, Object config) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(type, config instanceof EncodingConfig ? ((EncodingConfig) config).annotation : config);
        return map;
    }

    public static HashMap<Class<?>, Object> property(Class<?> type, Object config) {
        return propertyMap(type, config);
    }

    public static HashMap<Class<?>, Object> entry(Class<?> type, Object config) {
        return propertyMap(type, config);
    }

    public static HashMap<Class<?>, Object> forClass(Class<?> type, Object config) {
        return propertyMap(type, config);
    }

    public static HashMap<Class<?>, Object> putProperty(Class<?> type, Object config) {
        return propertyMap(type, config);
    }

    public static HashMap<Class<?>, Object> withField(Class<?> type, Object config) {
        return propertyMap(type, config);
    }

    /** The next field's tag, after the properties of the one before. */
    public static EncodingConfig nextProperty(Object previous, int tag, Enum<?> encoding) {
        return new EncodingConfig(tag, encoding);
    }

    public static EncodingConfig tag(Object previous, int tag, Enum<?> encoding) {
        return nextProperty(previous, tag, encoding);
    }

    public static EncodingConfig chainProperty(Object previous, int tag, Enum<?> encoding) {
        return nextProperty(previous, tag, encoding);
    }

    public static EncodingConfig withTag(Object previous, int tag, Enum<?> encoding) {
        return nextProperty(previous, tag, encoding);
    }

    /** The finished, read-only property map of a field descriptor. */
    public static Map<Class<?>, Object> build(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    public static Map<Class<?>, Object> toReadOnly(Map<Class<?>, Object> properties) {
        return build(properties);
    }

    public static Map<Class<?>, Object> finishProperties(Map<Class<?>, Object> properties) {
        return build(properties);
    }
}
