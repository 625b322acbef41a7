// Stand-in for a DivKit item with its data (served nowhere here), as LambdaDispatcher's kind 6 tracks it.
package app.lazy

class DivItem(val data: Any?, val resolver: Any?)
