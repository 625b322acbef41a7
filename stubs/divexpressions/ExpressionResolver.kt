// Stand-in for DivKit's expression resolver (DivKit is served nowhere here), as CreationSaveAction's
// validation kind hands it to each rule's expressions.
package divexpressions

interface ExpressionResolver
