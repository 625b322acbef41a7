// Stand-in for a DivKit container div (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): its horizontal and vertical
// alignment as Gravity bits.
package ff

import ve.h_2

class ie_2(val o: h_2.Expr<Int>, val p: h_2.Expr<Int>)
