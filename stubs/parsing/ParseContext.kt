// Stand-in for kotlinx.serialization's JSON reading context (R8 left it under this name), as
// LambdaDispatcher's kind 9 moves it to where its reader stopped.
package parsing

class ParseContext(val reader: Reader) {
    var position = 0
        private set

    fun rewind(to: Int) {
        position = to
    }

    class Reader(val source: String) {
        var position = 0
    }
}
