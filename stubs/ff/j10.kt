// Stand-in for a DivKit tab title style (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): font size, its unit, letter
// spacing and an optional line height.
package ff

import ve.h_2

class j10(val j: h_2.Expr<Number>, val k: h_2.Expr<String>, val r: h_2.Expr<Number>, val s: h_2.Expr<Number>?)
