// Stand-in for kotlinx-serialization's SerializersModule (SerialModuleImpl) under the name R8 left:
// contextual factories (a), polymorphic serializers by base class (b), default serializer
// providers (c), named serializers (d) and default deserializer providers (e).
package wg;

import java.util.Map;

public class a_2 {
    public final Map<?, ?> a, b, c, d, e;

    public a_2(Map<?, ?> a, Map<?, ?> b, Map<?, ?> c, Map<?, ?> d, Map<?, ?> e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
