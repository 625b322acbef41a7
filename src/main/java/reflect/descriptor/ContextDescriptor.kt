/*
 * Wraps a TypeDescriptorImpl and tags it with a KClass. Element, kind, nullability and annotation
 * queries are forwarded to the wrapped descriptor. Name, hash and equality also take the class
 * into account.
 */
package reflect.descriptor

import kotlin.reflect.KClass

class ContextDescriptor(original: TypeDescriptorImpl, val kClass: KClass<*>) : TypeDescriptor {

    val delegate: TypeDescriptor = original

    /**
     * For example, a base name Foo and class Bar give Foo<Bar>. A class with no simple name yields
     * Foo<null>.
     */
    val name = original.baseName + '<' + kClass.simpleName + '>'

    override fun getDescriptorName() = name

    override fun isNullable() = delegate.isNullable()

    override fun getElementIndex(name: String) = delegate.getElementIndex(name)

    override fun getKind() = delegate.getKind()

    /**
     * Combines the class hash and the derived name's hash with the factor 31.
     */
    override fun hashCode() = kClass.hashCode() * 31 + name.hashCode()

    override fun equals(other: Any?): Boolean {
        if (other !is ContextDescriptor) return false
        // Equal only to another ContextDescriptor with an equal delegate and the same KClass; the
        // name is not compared directly.
        return delegate == other.delegate && other.kClass == kClass
    }

    override fun getElementCount() = delegate.getElementCount()

    override fun getElementName(index: Int) = delegate.getElementName(index)

    override fun getAnnotations() = delegate.getAnnotations()

    override fun getElementAnnotations(index: Int) = delegate.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int) = delegate.getElementDescriptor(index)

    override fun isElementOptional(index: Int) = delegate.isElementOptional(index)

    override fun isInline() = delegate.isInline()

    override fun toString() = "ContextDescriptor(kClass: $kClass, original: $delegate)"
}
