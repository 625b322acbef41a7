// Stand-in for firebase-encoders' FieldDescriptor.of(name, properties) under the name R8 left; it
// hands on the served descriptor.
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class FieldDescriptor {
    public final com.google.firebase.encoders.FieldDescriptor descriptor;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder(name);
        for (Object property : properties.values()) {
            if (property instanceof Annotation) {
                builder.withProperty((Annotation) property);
            }
        }
        descriptor = builder.build();
    }
}
