// Stand-in name for firebase-encoders' ObjectEncoderContext (the served interface).
package encoders;

public interface ObjectEncoderContext extends com.google.firebase.encoders.ObjectEncoderContext {
}
