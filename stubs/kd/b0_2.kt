// Stand-in for DivKit's gallery recycler view (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it); u0 scrolls to a position.
package kd

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

open class b0_2(context: Context) : RecyclerView(context) {
    fun u0(position: Int) = scrollToPosition(position)
}
