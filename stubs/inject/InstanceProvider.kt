// Stand-in for javax.inject's Provider as DivKit's ads bundle holds it (served nowhere here).
package inject

fun interface InstanceProvider {
    fun get(): Any?
}
