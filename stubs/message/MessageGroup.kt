// Stand-in for a message of several parts (library internals R8 left under this name), as
// LambdaDispatcher's kind 5 scans them.
package message

class MessageGroup(private val parts: List<Any?>) {
    fun parts(): List<Any?> = parts
}
