// Stand-in for a DivKit text condition (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): b is the expression compared.
package ff

import ve.h_2

class gw(val b: h_2.Expr<String?>)
