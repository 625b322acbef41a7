// Stand-in for kotlinx.serialization's SerialDescriptor in the shape R8 left it (getters as
// functions); TypeDescriptorImpl hands each on to a served SerialDescriptor.
package reflect.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Exposes kotlinx.serialization's SerialDescriptor properties as functions. Element descriptors
 * come back wrapped again, and two wrappers are equal when their descriptors are.
 */
interface TypeDescriptor {
    fun getDescriptorName(): String
    fun isNullable(): Boolean
    fun getElementIndex(name: String): Int
    fun getKind(): Any
    fun getElementCount(): Int
    fun getElementName(index: Int): String
    fun getAnnotations(): List<Annotation>
    fun getElementAnnotations(index: Int): List<Annotation>
    fun getElementDescriptor(index: Int): TypeDescriptor
    fun isElementOptional(index: Int): Boolean
    fun isInline(): Boolean
    fun elementCount(): Int = getElementCount()
    fun elementName(index: Int): String = getElementName(index)
    fun elementAnnotations(index: Int): List<Annotation> = getElementAnnotations(index)
}

open class TypeDescriptorImpl(val descriptor: SerialDescriptor) : TypeDescriptor {
    val baseName: String get() = descriptor.serialName
    override fun getDescriptorName() = descriptor.serialName
    override fun isNullable() = descriptor.isNullable
    override fun getElementIndex(name: String) = descriptor.getElementIndex(name)
    override fun getKind(): Any = descriptor.kind
    override fun getElementCount() = descriptor.elementsCount
    override fun getElementName(index: Int) = descriptor.getElementName(index)
    override fun getAnnotations() = descriptor.annotations
    override fun getElementAnnotations(index: Int) = descriptor.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): TypeDescriptor = TypeDescriptorImpl(descriptor.getElementDescriptor(index))
    override fun isElementOptional(index: Int) = descriptor.isElementOptional(index)
    override fun isInline() = descriptor.isInline
    override fun equals(other: Any?) = other is TypeDescriptorImpl && other.descriptor == descriptor
    override fun hashCode() = descriptor.hashCode()
}

/** The served builder of a class descriptor's elements. */
typealias ReceiverScope = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
