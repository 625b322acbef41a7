// Stand-in under the name R8 left for kotlinx-serialization's SerializationException (served).
package qg

typealias g_2 = kotlinx.serialization.SerializationException
