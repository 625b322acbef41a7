/*
 * Single-method contract for a Data Matrix encoding step that works on a shared EncoderContext.
 */
package datamatrix;

public interface Encoder {
    void encode(EncoderContext encoderContext);
}
