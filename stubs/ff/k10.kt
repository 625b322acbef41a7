// Stand-in for a DivKit tabs div (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): title style, title paddings and items.
package ff

import jd.h_2

class k10(val D: h_2?, val E: h_2.Insets, val q: List<Any?>)
