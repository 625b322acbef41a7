// Stand-in for kotlinx.serialization's serializer cache under the name R8 left: the function that
// makes a class's serializer, as LambdaDispatcher's kind 13 calls it.
package serializers

import reflect.ClassReference

class SerializerFactory(val create: (ClassReference) -> Any?)
