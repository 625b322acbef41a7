// Stand-in for DivKit's condition check (served nowhere here): evaluates a validator's condition.
package conditions

import divdata.ConditionValidator
import divexpressions.ExpressionResolver

class ConditionCheck(private val rule: ConditionValidator.Rule, private val kind: Int, private val resolver: ExpressionResolver) : () -> Boolean {
    override fun invoke(): Boolean = rule.condition.evaluate(resolver)
}
