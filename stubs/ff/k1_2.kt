// Stand-in for a DivKit custom div (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): c.B is the expression whose value is queued.
package ff

import ve.h_2

class k1_2(val c: Data) : p1_2() {
    class Data(val B: h_2.Expr<Any?>)
}
