// Stand-in for DivKit's image scale (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it).
package ff

enum class dl { FILL, NO_SCALE, FIT, STRETCH }
