// Stand-in for a DivKit array variable (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): g sets its value.
package ud

import org.json.JSONArray

class k_2(private val name: String, private var value: JSONArray) : s_2() {
    override fun a() = name
    override fun b(): Any? = value

    fun g(newValue: JSONArray) {
        value = newValue
    }
}
