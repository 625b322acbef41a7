// Stand-in for DivKit's text view (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it).
package kd

import android.content.Context
import android.widget.TextView

open class c0_2(context: Context) : TextView(context)
