// Stand-in for a DivKit variable (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): a is its name, b its value.
package ud

abstract class s_2 {
    abstract fun a(): String
    abstract fun b(): Any?
}
