// Stand-in for Kotlin's Intrinsics null check under the name R8 left, as LambdaDispatcher's last kind calls it.
package support

object Checks {
    fun verify(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
