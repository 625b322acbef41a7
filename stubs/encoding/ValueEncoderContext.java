// Stand-in name for firebase-encoders' ObjectEncoderContext (the served interface).
package encoding;

public interface ValueEncoderContext extends com.google.firebase.encoders.ObjectEncoderContext {
}
