/*
 * A callback that does nothing, passed where a function is required.
 */
package app.settings

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
