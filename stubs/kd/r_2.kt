// Stand-in for DivKit's scalable image view (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): setImageScale sets its scale type.
package kd

import android.content.Context
import android.widget.ImageView

open class r_2(context: Context) : ImageView(context) {
    fun setImageScale(scale: ScaleType) {
        scaleType = scale
    }
}
