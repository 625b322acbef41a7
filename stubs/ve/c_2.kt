// Stand-in for DivKit's Expression, which R8 left under ve.c_2: AdDismissTask evaluates one with the
// resolver ve.h_2 (a constant expression: its value whatever the resolver); ActionHandler reads an
// expression list (f gives the current list, c its items).
package ve

class c_2(private val items: List<Any?> = emptyList(), private val value: Any? = null) {
    fun a(resolver: h_2): Any? = value

    fun f(): c_2 = this

    fun c(): List<Any?> = items
}
