// Stand-in for Firebase measurement's flag supplier under R8's name n6.d0_2 (not in the build): i
// reads one flag.
package n6

interface d0_2 {
    fun i(): Any?
}
