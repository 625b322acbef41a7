// Stand-in for a text part of a message (library internals R8 left under this name), as
// LambdaDispatcher's kind 5 reads its content.
package message

class MessageComponent(val content: String?)
