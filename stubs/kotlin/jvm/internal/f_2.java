// Stand-in for kotlinx-serialization's serializer lookup by KType (serializerByKTypeImpl) under the
// name R8 left; hands on to the served serializerOrNull for built-in and @Serializable types. DispatchLambda also calls its b.
package kotlin.jvm.internal;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public final class f_2 {
    private f_2() {
    }

    public static KSerializer<Object> d(wg.a_2 module, KType type, boolean failOnMissing) {
        return SerializersKt.serializerOrNull(SerializersModuleBuildersKt.EmptySerializersModule(), type);
    }

    // kotlinx.coroutines' call of an undelivered-element callback: a failure is returned, not thrown.
    public static Throwable b(kotlin.jvm.functions.Function1<Object, Object> callback, Object element, Throwable previous) {
        try {
            callback.invoke(element);
            return previous;
        } catch (Throwable thrown) {
            if (previous != null && previous != thrown) {
                previous.addSuppressed(thrown);
                return previous;
            }
            return thrown;
        }
    }
}
