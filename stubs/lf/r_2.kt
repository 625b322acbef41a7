// Stand-in for a DivKit state path (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): a is the path.
package lf

class r_2(val a: String)
