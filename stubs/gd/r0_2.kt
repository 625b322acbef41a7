// Stand-in for DivKit's gallery items diff (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): items compare by equality.
package gd

import androidx.recyclerview.widget.DiffUtil

class r0_2(private val oldItems: List<Any?>, private val newItems: List<Any?>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = areItemsTheSame(oldPosition, newPosition)
}
