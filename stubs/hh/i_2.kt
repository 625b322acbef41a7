// Stand-in for a three-part value R8 left under this name in kotlinx internals; qf.f_2 keeps an
// empty one (a) and a settable one (b).
package hh

class i_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
