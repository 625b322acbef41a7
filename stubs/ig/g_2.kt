// Stand-in for kotlinx.coroutines' channel internals under the name R8 left (served, but internal):
// l marks an empty slot.
package ig

object g_2 {
    @JvmField
    val l = Any()
}
