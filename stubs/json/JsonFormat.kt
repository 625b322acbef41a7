// Stand-in for kotlinx.serialization's Json format (the JSON module is not in the build), as far as
// LambdaDispatcher's kind 16 hands it on: whether alternative names are read.
package json

class JsonFormat(val useAlternativeNames: Boolean = true)
