// Stand-in for DivKit's orientation (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it).
package ff

enum class ge_2 { HORIZONTAL, VERTICAL, OVERLAP }
