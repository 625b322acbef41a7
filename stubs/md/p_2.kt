// Stand-in for DivKit's stored variables (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): b maps (prefix, name) to a
// variable; a records the change.
package md

import ud.s_2

class p_2 {
    val b = HashMap<Pair<String, String>, s_2>()
    var changes = 0

    fun a() {
        changes++
    }
}
