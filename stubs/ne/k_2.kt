// Stand-in for DivKit's page indicator (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): b is the pager it is attached
// to; a attaches it (again) to one.
package ne

import kd.b0_2

class k_2 {
    var b: b0_2? = null
    var pageCount = 0

    fun a(pager: b0_2) {
        b = pager
        pageCount = pager.adapter?.itemCount ?: 0
    }
}
