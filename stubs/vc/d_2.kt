// Stand-in for DivKit's div state path that R8 left under vc.d_2 (used by AdDismissTask): a path
// of state and div ids.
package vc

class d_2(private val parts: List<String> = emptyList()) {
    fun a(stateId: String, divId: String?): d_2 = d_2(parts + stateId + (divId ?: ""))

    fun b(): String = parts.joinToString("/")
}
