// Stand-in for DivKit's input with validators (served nowhere here): each rule is a RegexValidator or a
// ConditionValidator.
package app.lazy

class ExpressionValidator(val validators: List<Any>?)
