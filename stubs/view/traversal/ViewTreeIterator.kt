// Stand-in for core-ktx's internal TreeIterator under the name used: walks every node below the
// root iterator depth first, asking getChildIterator for each node's children.
package view.traversal

import android.view.View

class ViewTreeIterator(
    rootIterator: Iterator<View>,
    private val getChildIterator: (View) -> Iterator<View>?,
) : Iterator<View> {
    private val stack = ArrayList<Iterator<View>>()
    private var iterator: Iterator<View> = rootIterator

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): View {
        val item = iterator.next()
        val children = getChildIterator(item)
        if (children != null && children.hasNext()) {
            stack.add(iterator)
            iterator = children
        } else {
            while (!iterator.hasNext() && stack.isNotEmpty()) {
                iterator = stack.removeAt(stack.lastIndex)
            }
        }
        return item
    }
}
