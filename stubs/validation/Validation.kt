// Stand-in for DivKit's input validation (served nowhere here): a check, the variable it sets and its label.
package validation

class Validation(val check: ValidationCheck, val variable: String, val labelId: String)
