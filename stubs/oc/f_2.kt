// Stand-in for DivKit's variable observer (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): a is told each new value.
package oc

fun interface f_2 {
    fun a(value: Any?)
}
