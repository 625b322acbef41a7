// Stand-ins for DivKit's expression evaluator and expression, which R8 left under ve.c_2 and
// ve.h_2 (AdDismissTask evaluates one and hands on the value).
package ve

class c_2 {
    fun a(expression: h_2): Any? = expression.a(this)
}

fun interface h_2 {
    fun a(evaluator: c_2): Any?
}
