// Stand-in for DivKit's pager view (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): the pager, its inner recycler, the
// current item and the items-count listener.
package kd

class a0_2(val viewPager: b0_2, val recyclerView: b0_2?) {
    var currentItem = 0
    var pagerOnItemsCountChange: Any? = null
}
