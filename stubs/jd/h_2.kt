// Stand-in for DivKit's tab title style (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): paddings, optional line height,
// font size, and the selected position it records; r is the default style.
package jd

import ve.h_2 as Resolver

class h_2(val t: Insets, val s: Resolver.Expr<Number>?, val j: Resolver.Expr<Number>) {
    var q: Long = 0

    class Insets(val f: Resolver.Expr<Long>, val a: Resolver.Expr<Long>)

    companion object {
        @JvmField
        val r = h_2(Insets({ 6L }, { 6L }), null, { 12 })
    }
}
