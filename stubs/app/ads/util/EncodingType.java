// Stand-in for firebase-encoders-proto's Protobuf.IntEncoding under a name R8 left.
package app.ads.util;

public enum EncodingType {
    DEFAULT,
    SIGNED,
    FIXED
}
