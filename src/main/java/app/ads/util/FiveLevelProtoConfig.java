/*
 * A d_2 singleton whose static block builds property records for five field tags on ProtoTag,
 * numbered 1 to 5, all with IntegerEncoding.DEFAULT.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import logging.AdLogFormatter;
import s8.d_2;
import s8.e_2;

public final class FiveLevelProtoConfig implements d_2 {
    public static final FiveLevelProtoConfig INSTANCE = new FiveLevelProtoConfig();

    // Field properties for tags 1 to 5.
    static {
        Class<ProtoTag> tagClass = ProtoTag.class;
        Class<ProtoTag> tagClass2 = ProtoTag.class;
        Class<ProtoTag> tagClass3 = ProtoTag.class;
        Class<ProtoTag> tagClass4 = ProtoTag.class;
        Class<ProtoTag> tagClass5 = ProtoTag.class;
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        // The calls nest from the inside out, so tag 1 is applied first and tag 5 last; the result
        // goes to finishProperties and is not kept. The block runs after INSTANCE is built,
        // because static initializers run in source order.
        ResultTypeNames.finishProperties(ResultTypeNames.putProperty(tagClass5,
                ResultTypeNames.chainProperty(ResultTypeNames.putProperty(tagClass4,
                ResultTypeNames.chainProperty(ResultTypeNames.putProperty(tagClass3,
                ResultTypeNames.chainProperty(ResultTypeNames.putProperty(tagClass2,
                ResultTypeNames.chainProperty(ResultTypeNames.putProperty(tagClass,
                new EncodingConfig(1, encoding)), 2, encoding)), 3, encoding)), 4, encoding)), 5, encoding)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        AdLogFormatter.consume(obj);
        e_2 context = (e_2) obj2;
        throw null;
    }
}
