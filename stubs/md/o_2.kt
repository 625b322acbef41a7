// Stand-in for a DivKit variable option (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): a and b are its two values.
package md

class o_2(val a: Any?, val b: Any?)
