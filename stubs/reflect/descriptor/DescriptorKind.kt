// Stand-in for kotlinx.serialization's SerialKind under the name R8 left (served: each entry hands on
// to its SerialKind), as LambdaDispatcher's kind 15 names it.
package reflect.descriptor

import kotlinx.serialization.descriptors.SerialKind

enum class DescriptorKind(val kind: SerialKind) {
    ENUM(SerialKind.ENUM)
}
