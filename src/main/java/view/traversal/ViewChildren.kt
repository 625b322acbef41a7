/*
 * Returns an iterator over a ViewGroup's direct children, or null for a view that is not a
 * ViewGroup.
 */
package view.traversal

import android.view.View
import android.view.ViewGroup
import viewutils.children

class ViewChildren : (View) -> Iterator<View>? {

    override fun invoke(view: View): Iterator<View>? = if (view is ViewGroup) view.children.iterator() else null

    companion object {
        val CHILDREN = ViewChildren()
    }
}
