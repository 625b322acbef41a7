// Stand-in for a DivKit rule holding a condition (served nowhere here), as LambdaDispatcher's kind 8
// evaluates it.
package app.lazy

import resolver.ExpressionResolver

class ExpressionRule(val evaluator: Evaluator) {
    fun interface Evaluator {
        fun evaluate(resolver: ExpressionResolver): Any?
    }
}
