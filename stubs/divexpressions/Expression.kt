// Stand-in for a DivKit expression (served nowhere here): a value worked out with a resolver, as the
// validator rules that CreationSaveAction reads hold them.
package divexpressions

fun interface Expression<T> {
    fun evaluate(resolver: ExpressionResolver): T
}
