// Stand-in for DivKit's border drawer (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): keeps the border of view c.
package kd

import android.view.View
import ff.gc_2
import ve.h_2

class f_2(val c: View) {
    var border: gc_2? = null

    fun a(border: gc_2, resolver: h_2) {
        this.border = border
    }
}
