// Stand-in for DivKit's tab items holder (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): d holds the items.
package gd

class x1_2 {
    val d: MutableList<Any?> = ArrayList()
}
