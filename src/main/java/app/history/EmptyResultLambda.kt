/*
 * Provides a shared callback that accepts any value and ignores it.
 */
package app.history

object EmptyResultLambda : (Any) -> Unit {
    override fun invoke(it: Any) {}
}
