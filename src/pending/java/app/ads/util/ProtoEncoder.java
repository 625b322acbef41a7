package app.ads.util;

import app.lazy.ResultTypeNames;
import formatting.AdLogFormatter;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class ProtoEncoder implements ObjectEncoder {
    public static final ProtoEncoder INSTANCE;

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
        ResultTypeNames.build(ResultTypeNames.withField(thirdField, ResultTypeNames.withTag(ResultTypeNames.withField(secondField, ResultTypeNames.withTag(ResultTypeNames.withField(firstField, new EncodingConfig(1, encodingType)), 2, encodingType)), 3, encodingType)));
    }
}
