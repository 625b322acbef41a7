// Stand-in for DivKit's expression list (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): f gives the current list, c its items.
package ve

class c_2(private val items: List<Any?>) {
    fun f(): c_2 = this

    fun c(): List<Any?> = items
}
