// Stand-in for DivKit's expression resolver (served nowhere here), as LambdaDispatcher's kind 8 hands it on.
package resolver

interface ExpressionResolver
