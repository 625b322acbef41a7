/*
 * A ReceiverScope block that does nothing; NOOP is a shared instance.
 */
package reflect.descriptor

class EmptyScopeBlock : (ReceiverScope) -> Unit {

    override fun invoke(scope: ReceiverScope) {}

    companion object {
        val NOOP = EmptyScopeBlock()
    }
}
