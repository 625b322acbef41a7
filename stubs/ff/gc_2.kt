// Stand-in for a DivKit border (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it).
package ff

class gc_2(val width: Int)
