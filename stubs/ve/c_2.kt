// Stand-in for DivKit's Expression, which R8 left under ve.c_2 (AdDismissTask evaluates one with the
// resolver ve.h_2 and hands on the value): a constant expression, its value whatever the resolver.
package ve

class c_2(private val value: Any? = null) {
    fun a(resolver: h_2): Any? = value
}
