// Stand-in for a DivKit gallery/pager div (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): its items.
package ff

class rd_2(val items: List<Any?>)
