// Stand-in for firebase-encoders' ObjectEncoder in the shape R8 left it (value and context untyped).
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
