// Stand-in for DivKit's gallery adapter (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): its items j; d rebinds them.
package hd

import androidx.recyclerview.widget.RecyclerView

abstract class a_2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var j: List<Any?> = emptyList()

    override fun getItemCount() = j.size

    fun d() = notifyItemRangeChanged(0, itemCount)
}
