// Stand-in for DivKit's image view (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it).
package kd

import android.content.Context
import android.widget.ImageView

open class l0_2(context: Context) : ImageView(context)
