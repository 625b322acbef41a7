// Stand-in for DivKit's pager adapter (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): g sets its items.
package id

abstract class b_2 : hd.a_2() {
    fun g(items: List<Any?>) {
        j = items
        notifyDataSetChanged()
    }
}
