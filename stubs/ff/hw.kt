// Stand-in for a DivKit text div (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): font size, its unit and letter spacing.
package ff

import ve.h_2

class hw(val m: h_2.Expr<Number>, val n: h_2.Expr<String>, val x: h_2.Expr<Number>)
