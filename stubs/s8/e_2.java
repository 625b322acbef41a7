// Stand-in name for firebase-encoders' ObjectEncoderContext (the served interface).
package s8;

public interface e_2 extends com.google.firebase.encoders.ObjectEncoderContext {
}
