// Stand-ins under the names R8 left for kotlinx-serialization's serial kinds (served), to which
// they hand on: d_2 PolymorphicKind, f_2 PrimitiveKind, m_2 SerialKind.ENUM, l_2.a
// SerialKind.CONTEXTUAL, o_2.b/c StructureKind.LIST/MAP.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package rg

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

typealias d_2 = PolymorphicKind

typealias f_2 = PrimitiveKind

typealias m_2 = SerialKind.ENUM

object l_2 {
    @JvmField
    val a: SerialKind = SerialKind.CONTEXTUAL
}

object o_2 {
    @JvmField
    val b: SerialKind = StructureKind.LIST

    @JvmField
    val c: SerialKind = StructureKind.MAP
}
