// Stand-in for firebase-encoders-proto's Protobuf.IntEncoding under a name R8 left.
package app.chain;

public enum QrAction {
    DEFAULT,
    SIGNED,
    FIXED
}
