// Stand-in for the holder kotlinx.serialization caches a looked-up serializer in (R8 left it under this name).
package codec

import serial.ValueSerializer

class SerializerWrapper(val serializer: ValueSerializer?)
