// Stand-in for a DivKit expression (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): evaluated with a resolver.
package ve

fun interface i_2 {
    fun b(resolver: h_2): Any?
}
