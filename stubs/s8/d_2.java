// Stand-in for firebase-encoders' ObjectEncoder in the shape R8 left it (value and context untyped).
package s8;

import java.io.IOException;

public interface d_2 {
    void a(Object value, Object context) throws IOException;
}
