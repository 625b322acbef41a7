// Stand-ins for statics R8 left under these names: g9_2.e, kotlinx-serialization's serializer of a
// class for given type-argument serializers (served, handed on to; null when there is none), and
// m8_2.b, Kotlin's radix check.
package i6

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer

object g9_2 {
    @JvmStatic
    fun e(kClass: KClass<*>, vararg arguments: KSerializer<Any?>): KSerializer<*>? = try {
        EmptySerializersModule().serializer(kClass, arguments.toList(), false)
    } catch (e: SerializationException) {
        null
    }
}

object m8_2 {
    @JvmStatic
    fun b(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }
}
