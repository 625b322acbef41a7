// Stand-in for DivKit's parsing error transformer (served nowhere here), as LambdaDispatcher's kind 12 makes them.
package errors

interface ErrorTransformer
