// Stand-in for DivKit's condition validator (served nowhere here), as CreationSaveAction reads it.
package divdata

import divexpressions.Expression

class ConditionValidator(val rule: Rule) {
    class Rule(val condition: Expression<Boolean>, val allowEmpty: Expression<Boolean>, val variable: String, val labelId: Expression<String>)
}
