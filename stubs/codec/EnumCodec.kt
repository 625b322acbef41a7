// Stand-in for kotlinx.serialization's enum serializer under the name R8 left, as LambdaDispatcher
// reads it: the enum constants and a descriptor that may be set in place of the built one.
package codec

class EnumCodec(val values: Array<out Enum<*>>, val overriddenDescriptor: Any? = null)
