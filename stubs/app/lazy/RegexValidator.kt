// Stand-in for DivKit's regex validator (served nowhere here), as CreationSaveAction reads it.
package app.lazy

import divexpressions.Expression

class RegexValidator(val rule: Rule) {
    class Rule(val pattern: Expression<String>, val allowEmpty: Expression<Boolean>, val variable: String, val labelId: Expression<String>)
}
