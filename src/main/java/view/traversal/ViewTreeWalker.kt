/*
 * Yields the root first, then, for a ViewGroup, whatever ViewTreeIterator produces from its
 * children and ViewChildren.
 */
package view.traversal

import android.view.View
import android.view.ViewGroup
import viewutils.children
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.walk(root: View) {
    yield(root)
    if (root is ViewGroup) yieldAll(ViewTreeIterator(root.children.iterator(), ViewChildren.CHILDREN))
}
