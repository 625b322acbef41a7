// Stand-in for DivKit's state switcher (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): e records the state set for a path.
package gd

import ff.p90

class x2_2 {
    val states = HashMap<String, p90>()

    fun e(path: String, state: p90) {
        states[path] = state
    }
}
