// Stand-in for DivKit's gallery update listener (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): the adapter takes the
// new items and is told of each change.
package gd

import androidx.recyclerview.widget.ListUpdateCallback
import hd.a_2

class s0_2(private val adapter: a_2, newItems: List<Any?>) : ListUpdateCallback {
    init {
        adapter.j = newItems
    }

    override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position, count)
    override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position, count)
    override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition, toPosition)
    override fun onChanged(position: Int, count: Int, payload: Any?) = adapter.notifyItemRangeChanged(position, count, payload)
}
