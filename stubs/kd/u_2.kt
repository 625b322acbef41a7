// Stand-in for DivKit's linear container view (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it).
package kd

import android.content.Context
import android.widget.LinearLayout

open class u_2(context: Context) : LinearLayout(context)
