// Stand-in for DivKit's parsing exception and its reasons, which R8 left under ue.d_2 and ue.f_2
// (AdDismissTask reports a missing id with them).
package ue

class d_2(val reason: f_2, message: String) : RuntimeException(message)

enum class f_2 { MISSING_VALUE }
