// Stand-in for a DivKit bound view (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): its div and state path.
package kd

import android.content.Context
import android.view.View

open class g0_2(context: Context) : View(context) {
    var div: Any? = null
    var path: Path? = null

    class Path(private val id: String) {
        fun d(): String = id
    }
}
