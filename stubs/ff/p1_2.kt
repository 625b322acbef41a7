// Stand-in for a DivKit div (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it).
package ff

abstract class p1_2
