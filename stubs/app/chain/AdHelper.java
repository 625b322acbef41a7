// Stand-in: another name R8 left for firebase-encoders-proto's AtProtobuf.ProtobufImpl (see app.ads.util.EncodingConfig).
package app.chain;

import app.ads.util.EncodingConfig;

public final class AdHelper extends EncodingConfig {
    public AdHelper(int tag, Enum<?> encoding) {
        super(tag, encoding);
    }
}
