// Stand-in for the lambda that kotlinx.serialization's enum serializer builds its descriptor with
// (R8 left it under this name): one object element for each enum constant.
package elements

import codec.EnumCodec
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class ElementsBuilder(private val kind: Int, private val codec: EnumCodec) : (ClassSerialDescriptorBuilder) -> Unit {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        for (value in codec.values) {
            builder.element(value.name, buildSerialDescriptor(builder.serialName + "." + value.name, StructureKind.OBJECT))
        }
    }
}
