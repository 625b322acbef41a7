// Stand-in for DivKit's input validator (served nowhere here): a text is valid when it matches the
// pattern or the condition holds; an empty text is valid only where allowEmpty says so.
package validation

class ValidationCheck private constructor(private val allowEmpty: Boolean, private val pattern: Regex?, private val condition: (() -> Boolean)?) {
    constructor(pattern: Regex, allowEmpty: Boolean) : this(allowEmpty, pattern, null)
    constructor(allowEmpty: Boolean, condition: () -> Boolean) : this(allowEmpty, null, condition)

    fun isValid(text: String): Boolean =
        if (text.isEmpty()) allowEmpty else pattern?.matches(text) ?: condition!!.invoke()
}
