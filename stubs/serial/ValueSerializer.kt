// kotlinx.serialization's KSerializer (served) under the name R8 left, as LambdaDispatcher's kind 13 uses it.
package serial

typealias ValueSerializer = kotlinx.serialization.KSerializer<*>
