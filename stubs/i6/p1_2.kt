// Stand-in for DivKit's child-path helper that R8 left under i6.p1_2 (used by AdDismissTask): a
// child's path from its id, or from its position when it has none.
package i6

import vc.d_2

object p1_2 {
    @JvmStatic
    fun U(id: String?, index: Int, path: d_2): d_2 = path.a(id ?: index.toString(), null)
}
