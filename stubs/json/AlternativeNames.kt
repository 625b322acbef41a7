// Stand-in for kotlinx.serialization's JsonNames annotation (the JSON module is not in the build), as
// LambdaDispatcher's kind 16 reads a property's other names from it.
package json

@Target(AnnotationTarget.PROPERTY)
annotation class AlternativeNames(vararg val names: String)
