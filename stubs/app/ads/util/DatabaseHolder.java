// Stand-in: another name R8 left for firebase-encoders-proto's AtProtobuf.ProtobufImpl (see EncodingConfig).
package app.ads.util;

public final class DatabaseHolder extends EncodingConfig {
    public DatabaseHolder(int tag, Enum<?> encoding) {
        super(tag, encoding);
    }
}
