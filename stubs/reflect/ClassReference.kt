// Kotlin's class reference (kotlin-stdlib, served) under the name R8 left, as LambdaDispatcher's kind 13 uses it.
package reflect

typealias ClassReference = kotlin.jvm.internal.ClassReference
