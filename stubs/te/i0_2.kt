// Stand-in for DivKit's tab title text view (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it).
package te

import android.content.Context
import android.widget.TextView

open class i0_2(context: Context) : TextView(context)
