/*
 * Singleton ObjectEncoder whose class setup describes three PropertyMarker fields and holds shared
 * pieces for protobuf output: a UTF-8 charset and the descriptors for a map entry's key and value.
 * encode checks the value with AdLogFormatter, then casts the context to ObjectEncoderContext.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import logging.AdLogFormatter;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class ProtoEncoder implements ObjectEncoder {
    public static final ProtoEncoder INSTANCE;
    // ProtobufDataEncoderContext's statics, which R8 merged here: the charset and a map entry's fields.
    public static final java.nio.charset.Charset CHARSET = java.nio.charset.Charset.forName("UTF-8");
    /**
     * A map entry is written as a nested message, with its key under protobuf tag 1 and its value
     * under tag 2.
     */
    public static final com.google.firebase.encoders.FieldDescriptor MAP_KEY = com.google.firebase.encoders.FieldDescriptor.builder("key")
            .withProperty(new com.google.firebase.encoders.proto.AtProtobuf().tag(1).build()).build();
    public static final com.google.firebase.encoders.FieldDescriptor MAP_VALUE = com.google.firebase.encoders.FieldDescriptor.builder("value")
            .withProperty(new com.google.firebase.encoders.proto.AtProtobuf().tag(2).build()).build();

    @Override
    public final void encode(Object value, Object context) {
        AdLogFormatter.check(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        INSTANCE = new ProtoEncoder();
        Class<PropertyMarker> firstField = PropertyMarker.class;
        Class<PropertyMarker> secondField = PropertyMarker.class;
        Class<PropertyMarker> thirdField = PropertyMarker.class;
        EncodingType encodingType = EncodingType.DEFAULT;
        // The nested calls carry tags 1, 2 and 3, innermost first, each with EncodingType.DEFAULT.
        ResultTypeNames.build(ResultTypeNames.withField(thirdField, ResultTypeNames.withTag(ResultTypeNames.withField(secondField, ResultTypeNames.withTag(ResultTypeNames.withField(firstField, new EncodingConfig(1, encodingType)), 2, encodingType)), 3, encodingType)));
    }
}
