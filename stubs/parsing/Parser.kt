// Stand-in for kotlinx.serialization's JSON parser with its depth limit (R8 left it under this name),
// as LambdaDispatcher's kind 9 calls it: reads one value from the reader.
package parsing

fun interface Parser {
    fun parse(reader: ParseContext.Reader): Any?
}
