// Stand-ins for DivKit's div model classes that R8 left under ff.* (AdDismissTask builds item
// lists from them): a div with its id, a container's items (m1_2, g10) and a state's states (k1_2,
// lz).
package ff

class Div(private val id: String?) {
    fun d(): String? = id
}

class m1_2(val c: Items) {
    class Items(val q: List<g10>)
}

class g10(val a: Div)

class k1_2(val c: States) : p1_2() {
    // B: a custom div's expression whose value ActionHandler queues.
    class States(val y: List<lz>, val l: String?, val q: String?, val B: ve.h_2.Expr<Any?>)
}

class lz(val c: Div?, val d: String?)
