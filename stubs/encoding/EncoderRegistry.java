// Stand-in for firebase-encoders' EncoderConfig (registerEncoder) in the shape R8 left it.
package encoding;

import s8.d_2;

public interface EncoderRegistry {
    EncoderRegistry register(Class cls, d_2 encoder);
}
