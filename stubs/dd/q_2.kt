// Stand-in for DivKit's view unbinder (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): b records each view it is handed.
package dd

import android.view.View

class q_2 {
    val unbound = mutableListOf<String>()

    fun b(context: j_2, view: View, div: Any, path: String) {
        unbound.add(path)
    }
}
