// Stand-in for kotlinx.serialization's JSON exception under the name R8 left, on the served
// SerializationException, as LambdaDispatcher's kind 16 throws it.
package serial

import kotlinx.serialization.SerializationException

class SerialFormatException(message: String, val kind: Int) : SerializationException(message)
