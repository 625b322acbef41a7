// Stand-in for DivKit's collection context (served nowhere here): gives the items that
// CreationSaveAction's collection kind binds.
package app.lazy

import divexpressions.ExpressionResolver

interface DivContext {
    fun items(resolver: ExpressionResolver): List<Any?>
}
