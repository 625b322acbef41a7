// Stand-in name for firebase-encoders-proto's ProtobufEncoder (served): DEFAULT is one built with no
// registered encoders; write hands on to its encode.
package encoders;

import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.io.IOException;

import writers.DataWriter;

public final class ProtoEncoders {
    public static final ProtoEncoders DEFAULT = new ProtoEncoders(ProtobufEncoder.builder().build());

    private final ProtobufEncoder encoder;

    private ProtoEncoders(ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    public void write(DataWriter out, Object value) throws IOException {
        encoder.encode(value, out);
    }
}
