// Stand-in for DivKit's variable controller (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): c maps names to variables.
package oc

class j_2 {
    val c = HashMap<String, Any?>()
}
