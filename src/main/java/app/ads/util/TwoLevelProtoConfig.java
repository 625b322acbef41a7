/*
 * A d_2 singleton whose static block builds property records for two ProtoTag field tags, 1 and 2,
 * both with IntegerEncoding.DEFAULT.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import logging.AdLogFormatter;
import s8.d_2;
import s8.e_2;

public final class TwoLevelProtoConfig implements d_2 {
    public static final TwoLevelProtoConfig INSTANCE = new TwoLevelProtoConfig();

    // Field properties for tags 1 and 2.
    static {
        Class<ProtoTag> tagClass = ProtoTag.class;
        Class<ProtoTag> tagClass2 = ProtoTag.class;
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        // Tag 1 sits innermost and tag 2 wraps it; the finished result is not stored.
        ResultTypeNames.finishProperties(ResultTypeNames.putProperty(tagClass2,
                ResultTypeNames.chainProperty(ResultTypeNames.putProperty(tagClass,
                new EncodingConfig(1, encoding)), 2, encoding)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        AdLogFormatter.consume(obj);
        e_2 context = (e_2) obj2;
        throw null;
    }
}
