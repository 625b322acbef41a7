// Stand-in for DivKit's pager items-count listener (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): c is its indicator.
package b8

class a_2(val c: Any?)
