/*
 * Supplies a zero-argument callback whose invocation does nothing at all.
 */
package app.click

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
