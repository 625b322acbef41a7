/*
 * Fixes toString to the runtime class's simple name and hashes that string.
 */
package reflect.descriptor

abstract class NamedDescriptorBase {

    /**
     * The !! throws when the class has no simple name, for example an anonymous object.
     */
    final override fun toString(): String =
        this::class.simpleName!!

    final override fun hashCode(): Int = toString().hashCode()

}
