// Stand-in for DivKit's expression resolver (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it), with the expression
// form its div fields take (evaluated with a resolver).
package ve

interface h_2 {
    fun interface Expr<T> {
        fun a(resolver: h_2): T
    }
}
