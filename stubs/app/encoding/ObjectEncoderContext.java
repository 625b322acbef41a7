// Stand-in name for firebase-encoders' ObjectEncoderContext (the served interface).
package app.encoding;

import java.io.IOException;

public interface ObjectEncoderContext extends com.google.firebase.encoders.ObjectEncoderContext {
    default ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        add(field.descriptor, value);
        return this;
    }
}
