// Stand-in for Firebase measurement's flag-supplier companion under R8's name n6.u_2 (not in the
// build), as far as SwitchingDelegate touches it.
package n6

class u_2 {
    companion object {
        @JvmField
        val a = u_2()
    }
}
