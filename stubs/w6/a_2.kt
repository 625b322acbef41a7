// Stand-in for the layout listener DivKit's pager adds (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): after a layout
// the pager scrolls back to its current item.
package w6

import android.view.View
import kd.a0_2

class a_2(private val kind: Int, private val holder: a0_2) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int,
                                oldBottom: Int) {
        holder.recyclerView?.u0(holder.currentItem)
    }
}
