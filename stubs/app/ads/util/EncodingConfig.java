// Stand-in for firebase-encoders-proto's AtProtobuf.ProtobufImpl under the name R8 left: a field's
// tag and int encoding, as the served Protobuf annotation.
package app.ads.util;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public class EncodingConfig {
    public final Protobuf annotation;

    public EncodingConfig(int tag, Enum<?> encoding) {
        annotation = new AtProtobuf().tag(tag).intEncoding(Protobuf.IntEncoding.valueOf(encoding.name())).build();
    }
}
