// Stand-in for a DivKit dict variable (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): g sets its value.
package ud

import org.json.JSONObject

class n_2(private val name: String, private var value: JSONObject) : s_2() {
    override fun a() = name
    override fun b(): Any? = value

    fun g(newValue: JSONObject) {
        value = newValue
    }
}
