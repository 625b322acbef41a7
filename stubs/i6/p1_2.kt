// Stand-in for DivKit's image scale conversion (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): b0 gives an ImageView scale type.
package i6

import android.widget.ImageView
import ff.dl

object p1_2 {
    fun b0(scale: dl): ImageView.ScaleType = when (scale) {
        dl.FILL -> ImageView.ScaleType.CENTER_CROP
        dl.NO_SCALE -> ImageView.ScaleType.CENTER
        dl.FIT -> ImageView.ScaleType.FIT_CENTER
        dl.STRETCH -> ImageView.ScaleType.FIT_XY
    }
}
