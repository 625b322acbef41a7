// Stand-in for DivKit helpers that R8 left under i6.p1_2: a child's path from its id, or from its
// position when it has none (AdDismissTask); b0 gives an ImageView scale type (ActionHandler).
package i6

import android.widget.ImageView
import ff.dl
import vc.d_2

object p1_2 {
    @JvmStatic
    fun U(id: String?, index: Int, path: d_2): d_2 = path.a(id ?: index.toString(), null)

    fun b0(scale: dl): ImageView.ScaleType = when (scale) {
        dl.FILL -> ImageView.ScaleType.CENTER_CROP
        dl.NO_SCALE -> ImageView.ScaleType.CENTER
        dl.FIT -> ImageView.ScaleType.FIT_CENTER
        dl.STRETCH -> ImageView.ScaleType.FIT_XY
    }
}
