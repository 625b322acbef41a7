// Stand-in name for Kotlin's Array.asList (kotlin-stdlib, served), as ProductFetchCoroutine calls it.
package lf

object j_2 {
    fun <T> Q(array: Array<T>): List<T> = array.asList()
}
