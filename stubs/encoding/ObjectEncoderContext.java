// Stand-in name for firebase-encoders' ObjectEncoderContext (the served interface).
package encoding;

public interface ObjectEncoderContext extends com.google.firebase.encoders.ObjectEncoderContext {
}
