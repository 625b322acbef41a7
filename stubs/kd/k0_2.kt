// Stand-in for DivKit's wrap container view (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it).
package kd

import android.content.Context
import android.widget.LinearLayout

open class k0_2(context: Context) : LinearLayout(context) {
    var direction = 0
        private set

    fun setWrapDirection(direction: Int) {
        this.direction = direction
    }
}
