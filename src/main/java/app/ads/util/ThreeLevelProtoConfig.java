/*
 * A d_2 singleton whose static block builds property records for three ProtoTag field tags, 1 to
 * 3, each with IntegerEncoding.DEFAULT.
 */
package app.ads.util;

import app.lazy.ResultTypeNames;
import logging.AdLogFormatter;
import s8.d_2;
import s8.e_2;

public final class ThreeLevelProtoConfig implements d_2 {
    public static final ThreeLevelProtoConfig INSTANCE = new ThreeLevelProtoConfig();

    // Field properties for tags 1 to 3.
    static {
        Class<ProtoTag> tagClass = ProtoTag.class;
        Class<ProtoTag> tagClass2 = ProtoTag.class;
        Class<ProtoTag> tagClass3 = ProtoTag.class;
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        // The nested calls apply tag 1 innermost and tag 3 outermost; finishProperties receives
        // the result, which is not stored anywhere.
        ResultTypeNames.finishProperties(ResultTypeNames.putProperty(tagClass3,
                ResultTypeNames.chainProperty(ResultTypeNames.putProperty(tagClass2,
                ResultTypeNames.chainProperty(ResultTypeNames.putProperty(tagClass,
                new EncodingConfig(1, encoding)), 2, encoding)), 3, encoding)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        AdLogFormatter.consume(obj);
        e_2 context = (e_2) obj2;
        throw null;
    }
}
